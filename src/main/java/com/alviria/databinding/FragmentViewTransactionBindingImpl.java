/*
 * Connects the transaction details layout to a single view model. mapBindings resolves 27 views
 * once, and the base class keeps 26 of them as fields. Two click listeners forward taps on the
 * back image and the refund card to the view model's navigator. A long of dirty flags, guarded by
 * the instance lock, drives the rebind cycle: invalidateAll sets bit 0x2, which is the only bit
 * executeBindings acts on, and setting the view model sets bit 0x1 and notifies variable 55.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_view_transaction to a ViewTransactionViewModel; routes the back and refund clicks to the navigator.
 */
public class FragmentViewTransactionBindingImpl extends FragmentViewTransactionBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; it is static, so the table is built
     * once per class rather than once per binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 are tagged views that receive click listeners; slots 3 to 26 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_country_icon, 3);
        sViewsWithIds.put(R.id.img_transaction, 4);
        sViewsWithIds.put(R.id.txt_transaction_title, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.txt_email_title, 7);
        sViewsWithIds.put(R.id.txt_email, 8);
        sViewsWithIds.put(R.id.txt_transaction_id, 9);
        sViewsWithIds.put(R.id.txt_transaction_id_value, 10);
        sViewsWithIds.put(R.id.txt_date, 11);
        sViewsWithIds.put(R.id.txt_date_value, 12);
        sViewsWithIds.put(R.id.txt_status, 13);
        sViewsWithIds.put(R.id.txt_status_value, 14);
        sViewsWithIds.put(R.id.txt_source, 15);
        sViewsWithIds.put(R.id.txt_source_value, 16);
        sViewsWithIds.put(R.id.txt_payment_method, 17);
        sViewsWithIds.put(R.id.txt_payment_method_value, 18);
        sViewsWithIds.put(R.id.txt_last4, 19);
        sViewsWithIds.put(R.id.txt_last4_value, 20);
        sViewsWithIds.put(R.id.txt_description, 21);
        sViewsWithIds.put(R.id.txt_description_value, 22);
        sViewsWithIds.put(R.id.card_details_group, 23);
        sViewsWithIds.put(R.id.card_receipt, 24);
        sViewsWithIds.put(R.id.card_print, 25);
        sViewsWithIds.put(R.id.progress_trasnaction, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Created once in the constructor and reused on every pass; their ids 1 and 2 select the
     * branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks root's tree once, putting the root in slot 0, the two tagged views in
     * slots 1 and 2, and each listed id in its own slot.
     */
    public FragmentViewTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: the highest slot, 26, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentViewTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentViewTransactionBinding constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the tag that marked this view for mapBindings, so the view carries no binding
        // marker after lookup.
        this.cardRefund.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as a tag on root so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        // At this point mDirtyFlags holds all ones from its initializer; invalidateAll narrows it
        // to 0x2 and schedules the first pass, which attaches the two listeners created just
        // above.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings acts only on 0x2, so
     * no work is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example 0x2 from the constructor until the first
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 55 is accepted, which is the same id the setter notifies; any other id returns false
     * and changes nothing, and a non-null object of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewTransactionViewModel((com.alviria.ui.view_transaction.ViewTransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The click handlers read this field when a tap happens, so a new model, or null, takes effect
     * on the next click even before the scheduled pass runs.
     */
    @Override
    public void setViewTransactionViewModel(@Nullable com.alviria.ui.view_transaction.ViewTransactionViewModel ViewTransactionViewModel) {
        this.mViewTransactionViewModel = ViewTransactionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, matching the local field count of 0 given to the base
     * constructor, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags in one locked step means a bit set concurrently is either
     * handled now or kept for the next pass. Trace: after construction the copy is 0x2 and both
     * listeners are attached; after only setViewTransactionViewModel the copy is 0x1, 0x1 & 0x2 is
     * 0, and nothing is reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // cardRefund gets the id 2 callback and imgBack gets the id 1 callback, which pairs
            // each view with its branch below.
            this.cardRefund.setOnClickListener(mCallback2);
            this.imgBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // Id 1 comes from imgBack; an id other than 1 or 2 matches no case and is ignored.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.view_transaction.ViewTransactionViewModel viewTransactionViewModel = mViewTransactionViewModel;
                if (viewTransactionViewModel != null) {
                    com.alviria.ui.view_transaction.ViewTransactionNavigator viewTransactionViewModelNavigator = viewTransactionViewModel.getNavigator();
                    if (viewTransactionViewModelNavigator != null) {
                        viewTransactionViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            // Id 2 comes from cardRefund.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.view_transaction.ViewTransactionViewModel viewTransactionViewModel = mViewTransactionViewModel;
                if (viewTransactionViewModel != null) {
                    com.alviria.ui.view_transaction.ViewTransactionNavigator viewTransactionViewModelNavigator = viewTransactionViewModel.getNavigator();
                    if (viewTransactionViewModelNavigator != null) {
                        viewTransactionViewModelNavigator.onRefundButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTransactionViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
