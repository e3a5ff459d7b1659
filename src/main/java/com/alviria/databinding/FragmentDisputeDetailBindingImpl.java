/*
 * Concrete binding for the dispute detail layout. mapBindings gathers fifteen slots: the root
 * ConstraintLayout, three tagged clickable views and eleven views found by id. The constructor
 * then passes them to the abstract parent in its parameter order. The constructor ends with
 * invalidateAll, whose 0x2 flag makes the next executeBindings attach three click callbacks. The
 * back image gets one, the counter button another, and the accept text the third. Setting the view
 * model only adds flag 0x1, which executeBindings never tests. Clicks read the current view model
 * when they fire and call the matching navigator method.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_dispute_detail to a DisputeDetailViewModel; routes the back, accept and counter clicks to the navigator.
 */
public class FragmentDisputeDetailBindingImpl extends FragmentDisputeDetailBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are tagged views that receive click listeners; slots 4 to 14 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must match the indices cast in the private constructor. For example, group_respond
        // in slot 14 becomes bindings[14], the second view argument, groupRespond.
        sViewsWithIds.put(R.id.txt_amount, 4);
        sViewsWithIds.put(R.id.const_days, 5);
        sViewsWithIds.put(R.id.img_days, 6);
        sViewsWithIds.put(R.id.txt_dispute, 7);
        sViewsWithIds.put(R.id.txt_card_number, 8);
        sViewsWithIds.put(R.id.txt_user_name, 9);
        sViewsWithIds.put(R.id.txt_email, 10);
        sViewsWithIds.put(R.id.txt_reason, 11);
        sViewsWithIds.put(R.id.txt_transaction_id, 12);
        sViewsWithIds.put(R.id.txt_date, 13);
        sViewsWithIds.put(R.id.group_respond, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Each callback is final and created once; later passes that attach listeners reuse the same
     * objects.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's view tree once and fills the array that the private constructor
     * reads.
     */
    public FragmentDisputeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the highest slot, 14, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is imgBack, slot 2 lbCounterDispute and slot 3 txtAcceptDispute; the remaining
     * arguments come from the id slots.
     */
    private FragmentDisputeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentDisputeDetailBinding constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.alviria.custom_view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // These three views were located by tag; clearing the tags after mapping leaves them
        // untagged.
        this.imgBack.setTag(null);
        this.lbCounterDispute.setTag(null);
        this.txtAcceptDispute.setTag(null);
        // bindings[0] is the root, cast to ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same root can find it.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alviria.generated.callback.OnClickListener(this, 3);
        // Runs after all three callbacks exist, because the pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value and any pending 0x1 with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x1 from the setter, counts as pending until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted. Another id returns false with no change, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setDisputeDetailViewModel((com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisputeDetailViewModel(@Nullable com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel DisputeDetailViewModel) {
        this.mDisputeDetailViewModel = DisputeDetailViewModel;
        synchronized(this) {
            // OR preserves a pending 0x2, so an earlier invalidateAll still attaches the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 22, the same id setVariable accepts.
        notifyPropertyChanged(22);
        // A pass that sees only 0x1 just clears the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, consistent with the 0 passed as _localFieldCount.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that a concurrent setter adds for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // Setting the listeners again after a later invalidateAll installs the same objects,
            // so nothing changes.
            this.imgBack.setOnClickListener(mCallback1);
            this.lbCounterDispute.setOnClickListener(mCallback2);
            this.txtAcceptDispute.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // sourceId 1 comes from mCallback1 on imgBack. A sourceId outside 1 to 3 matches no
            // case and is ignored.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel disputeDetailViewModel = mDisputeDetailViewModel;
                if (disputeDetailViewModel != null) {
                    // getNavigator is read on every click, so a navigator set after binding is
                    // still used.
                    com.alviria.ui.dispute.dispute_detail.DisputeDetailNavigator disputeDetailViewModelNavigator = disputeDetailViewModel.getNavigator();
                    if (disputeDetailViewModelNavigator != null) {
                        disputeDetailViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            // sourceId 2 comes from mCallback2 on lbCounterDispute and leads to
            // onCounterDisputeClicked.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel disputeDetailViewModel = mDisputeDetailViewModel;
                if (disputeDetailViewModel != null) {
                    com.alviria.ui.dispute.dispute_detail.DisputeDetailNavigator disputeDetailViewModelNavigator = disputeDetailViewModel.getNavigator();
                    if (disputeDetailViewModelNavigator != null) {
                        disputeDetailViewModelNavigator.onCounterDisputeClicked();
                    }
                }
                break;
            }
            // sourceId 3 comes from mCallback3 on txtAcceptDispute and leads to
            // onAcceptDisputeClicked.
            case 3: {
                // localize variables for thread safety
                com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel disputeDetailViewModel = mDisputeDetailViewModel;
                if (disputeDetailViewModel != null) {
                    com.alviria.ui.dispute.dispute_detail.DisputeDetailNavigator disputeDetailViewModelNavigator = disputeDetailViewModel.getNavigator();
                    if (disputeDetailViewModelNavigator != null) {
                        disputeDetailViewModelNavigator.onAcceptDisputeClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): disputeDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
