package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_withdraw_confirm to a WithdrawConfirmViewModel; routes the back click to the navigator.
 */
public class FragmentWithdrawConfirmBindingImpl extends FragmentWithdrawConfirmBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 1 are tagged views that receive click listeners; slots 2 to 10 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_amount, 2);
        sViewsWithIds.put(R.id.txt_amount_value, 3);
        sViewsWithIds.put(R.id.txt_withdraw_value, 4);
        sViewsWithIds.put(R.id.shimmer_withdraw_value, 5);
        sViewsWithIds.put(R.id.txt_total_payout_value, 6);
        sViewsWithIds.put(R.id.shimmer_txt_total_payout_value, 7);
        sViewsWithIds.put(R.id.txt_available_balance_amount, 8);
        sViewsWithIds.put(R.id.progress_withdraw, 9);
        sViewsWithIds.put(R.id.slide_to_confirm, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentWithdrawConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the highest slot, 10, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentWithdrawConfirmBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.alviria.custom_view.SlideToConfirm) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.imgBack.setTag(null);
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
        if (57 == variableId) {
            setWithdrawConfirmViewModel((com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawConfirmViewModel(@Nullable com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel WithdrawConfirmViewModel) {
        this.mWithdrawConfirmViewModel = WithdrawConfirmViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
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

            this.imgBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel withdrawConfirmViewModel = mWithdrawConfirmViewModel;
                if (withdrawConfirmViewModel != null) {
                    com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmNavigator withdrawConfirmViewModelNavigator = withdrawConfirmViewModel.getNavigator();
                    if (withdrawConfirmViewModelNavigator != null) {
                        withdrawConfirmViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawConfirmViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
