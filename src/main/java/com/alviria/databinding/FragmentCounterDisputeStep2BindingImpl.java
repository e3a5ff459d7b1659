/*
 * Connects the five text fields, the back image and the submit button of the
 * fragment_counter_dispute_step2 layout to a CounterDisputeStep2ViewModel; only the two clicks are
 * wired, and no text is bound. The constructor maps the views into an eight-slot array, passes
 * them to the parent, creates callbacks 1 and 2 and calls invalidateAll. The executeBindings pass
 * that follows attaches the callbacks. Each click then looks up the view model and its navigator
 * at that moment and calls onBackButtonClicked or onSubmitButtonClicked.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_counter_dispute_step2 to a CounterDisputeStep2ViewModel; routes the back and submit clicks to the navigator.
 */
public class FragmentCounterDisputeStep2BindingImpl extends FragmentCounterDisputeStep2Binding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 are tagged views that receive click listeners; slots 3 to 7 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are found by view id; for example R.id.edt_additional_detail goes to slot
        // 7, which the constructor passes first, as edtAdditionalDetail.
        sViewsWithIds.put(R.id.edt_customer_name, 3);
        sViewsWithIds.put(R.id.edt_customer_email, 4);
        sViewsWithIds.put(R.id.edt_billing_address, 5);
        sViewsWithIds.put(R.id.edt_refund_policy, 6);
        sViewsWithIds.put(R.id.edt_additional_detail, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentCounterDisputeStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the highest slot, 7, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order and parameter order differ: bindings[7] comes first and bindings[3] fourth,
     * matching edtAdditionalDetail and edtCustomerName in the parent constructor.
     */
    private FragmentCounterDisputeStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentCounterDisputeStep2Binding constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.alviria.custom_view.LoadingButton) bindings[2]
            );
        // Tags are cleared after mapping only on the two clicked views and the root; the id-mapped
        // fields are left alone.
        this.imgBack.setTag(null);
        this.lbSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        // Must follow the callback assignments, since the pass it schedules reads mCallback1 and
        // mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2 and discards flag 0x1, which executeBindings never reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 identifies the view model variable here; other ids are rejected with false and
        // nothing changes.
        if (18 == variableId) {
            setCounterDisputeStep2ViewModel((com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterDisputeStep2ViewModel(@Nullable com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel CounterDisputeStep2ViewModel) {
        // The field is written before the lock is taken; clicks copy it into a local, so each
        // click works with one consistent value.
        this.mCounterDisputeStep2ViewModel = CounterDisputeStep2ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id, 18, that setVariable checks.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a request that arrives during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // These are attached only when 0x2 was set, so a later setCounterDisputeStep2ViewModel
            // call does not re-attach them.
            this.imgBack.setOnClickListener(mCallback1);
            this.lbSubmit.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel counterDisputeStep2ViewModel = mCounterDisputeStep2ViewModel;
                if (counterDisputeStep2ViewModel != null) {
                    com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2Navigator counterDisputeStep2ViewModelNavigator = counterDisputeStep2ViewModel.getNavigator();
                    if (counterDisputeStep2ViewModelNavigator != null) {
                        counterDisputeStep2ViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            // sourceId 2, from lbSubmit, reaches onSubmitButtonClicked; any sourceId other than 1
            // or 2 matches no case and has no effect.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel counterDisputeStep2ViewModel = mCounterDisputeStep2ViewModel;
                if (counterDisputeStep2ViewModel != null) {
                    com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2Navigator counterDisputeStep2ViewModelNavigator = counterDisputeStep2ViewModel.getNavigator();
                    if (counterDisputeStep2ViewModelNavigator != null) {
                        counterDisputeStep2ViewModelNavigator.onSubmitButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): counterDisputeStep2ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
