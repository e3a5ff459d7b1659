package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_withdraw_confirmed_success to a WithdrawConfirmedSuccessViewModel; routes the done click to the navigator.
 */
public class FragmentWithdrawConfirmedSuccessBindingImpl extends FragmentWithdrawConfirmedSuccessBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 1 are tagged views that receive click listeners.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentWithdrawConfirmedSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: the highest slot, 1, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawConfirmedSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentWithdrawConfirmedSuccessBinding constructor.
        super(bindingComponent, root, 0
            , (com.alviria.custom_view.LoadingButton) bindings[1]
            );
        this.lbDone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setWithdrawConfirmedSuccessViewModel((com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawConfirmedSuccessViewModel(@Nullable com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel WithdrawConfirmedSuccessViewModel) {
        this.mWithdrawConfirmedSuccessViewModel = WithdrawConfirmedSuccessViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            this.lbDone.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel withdrawConfirmedSuccessViewModel = mWithdrawConfirmedSuccessViewModel;
                if (withdrawConfirmedSuccessViewModel != null) {
                    com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessNavigator withdrawConfirmedSuccessViewModelNavigator = withdrawConfirmedSuccessViewModel.getNavigator();
                    if (withdrawConfirmedSuccessViewModelNavigator != null) {
                        withdrawConfirmedSuccessViewModelNavigator.onDoneButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawConfirmedSuccessViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
