/*
 * Connects the views of the fragment_counter_dispute_step1 layout to a
 * CounterDisputeStep1ViewModel and turns clicks on the back image and the continue button into
 * navigator calls. The constructor collects the views into a slot array with mapBindings, hands
 * them to the parent in its parameter order, builds two click callbacks and then calls
 * invalidateAll. That call sets flag 0x2, so the next executeBindings attaches the callbacks to
 * the views. Each click then reads the current view model and its navigator at the moment of the
 * click.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_counter_dispute_step1 to a CounterDisputeStep1ViewModel; routes the back and continue clicks to the navigator.
 */
public class FragmentCounterDisputeStep1BindingImpl extends FragmentCounterDisputeStep1Binding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 are tagged views that receive click listeners; slots 3 to 9 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot in the bindings array; R.id.nested_scroll lands in
        // bindings[3], which the constructor casts to NestedScrollView.
        sViewsWithIds.put(R.id.nested_scroll, 3);
        sViewsWithIds.put(R.id.card_why_win_dispute, 4);
        sViewsWithIds.put(R.id.rv_why_win_dispute, 5);
        sViewsWithIds.put(R.id.card_product_service_detail, 6);
        sViewsWithIds.put(R.id.rv_product_sales, 7);
        sViewsWithIds.put(R.id.edt_product_description, 8);
        sViewsWithIds.put(R.id.rv_upload_document_name, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * This is the public entry point: mapBindings walks the root view tree and returns the filled
     * slot array that the private constructor consumes.
     */
    public FragmentCounterDisputeStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the highest slot, 9, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCounterDisputeStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentCounterDisputeStep1Binding constructor.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.alviria.custom_view.LoadingButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The tag is cleared once mapBindings has placed the view in its slot; the field still
        // holds the view.
        this.imgBack.setTag(null);
        this.lbContinue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        // Runs last, after both callbacks exist, because the pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones initial value and
                // leaves only flag 0x2 pending after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due; the read takes the same lock that
            // writers of mDirtyFlags take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (17 == variableId) {
            setCounterDisputeStep1ViewModel((com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterDisputeStep1ViewModel(@Nullable com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel CounterDisputeStep1ViewModel) {
        this.mCounterDisputeStep1ViewModel = CounterDisputeStep1ViewModel;
        synchronized(this) {
            // Flag 0x1 marks a pass as due, but executeBindings acts only on 0x2. Clicks read
            // mCounterDisputeStep1ViewModel when they happen, so a new view model, or null, takes
            // effect without re-attaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the parent was given a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set during the pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback1, with sourceId 1, goes to the back image, and mCallback2, with sourceId
            // 2, goes to the continue button.
            this.imgBack.setOnClickListener(mCallback1);
            this.lbContinue.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel counterDisputeStep1ViewModel = mCounterDisputeStep1ViewModel;
                if (counterDisputeStep1ViewModel != null) {
                    com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1Navigator counterDisputeStep1ViewModelNavigator = counterDisputeStep1ViewModel.getNavigator();
                    if (counterDisputeStep1ViewModelNavigator != null) {
                        counterDisputeStep1ViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel counterDisputeStep1ViewModel = mCounterDisputeStep1ViewModel;
                if (counterDisputeStep1ViewModel != null) {
                    com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1Navigator counterDisputeStep1ViewModelNavigator = counterDisputeStep1ViewModel.getNavigator();
                    if (counterDisputeStep1ViewModelNavigator != null) {
                        counterDisputeStep1ViewModelNavigator.onContinueButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): counterDisputeStep1ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
