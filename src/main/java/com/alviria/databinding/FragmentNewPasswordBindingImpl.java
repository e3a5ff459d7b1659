package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_new_password to a NewPasswordViewModel.
 * Slot 1 is the tagged view whose clicks go to the navigator.
 * Slots 2 to 4 are found by id only.
 */
public class FragmentNewPasswordBindingImpl extends FragmentNewPasswordBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cePassword, 2);
        sViewsWithIds.put(R.id.ceConfirmPassword, 3);
        sViewsWithIds.put(R.id.lbNext, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentNewPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the highest slot, 4, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentNewPasswordBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (com.alviria.custom_view.CustomEditText) bindings[3]
            , (com.alviria.custom_view.CustomEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.alviria.custom_view.LoadingButton) bindings[4]
            );
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        if (36 == variableId) {
            setNewPasswordViewModel((com.alviria.ui.change_password.new_password.NewPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewPasswordViewModel(@Nullable com.alviria.ui.change_password.new_password.NewPasswordViewModel NewPasswordViewModel) {
        this.mNewPasswordViewModel = NewPasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
        // The listeners are attached only under 0x2, which invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model and its navigator are read at click time; a null one makes the
        // click a no-op.
        com.alviria.ui.change_password.new_password.NewPasswordViewModel newPasswordViewModel = mNewPasswordViewModel;
        if (newPasswordViewModel == null) {
            return;
        }
        com.alviria.ui.change_password.new_password.NewPasswordNavigator navigator = newPasswordViewModel.getNavigator();
        if (navigator == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                navigator.onBackButtonClicked();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newPasswordViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
