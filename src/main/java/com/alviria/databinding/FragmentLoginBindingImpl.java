package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_login to a LoginViewModel.
 * Slots 1 to 2 are the tagged views whose clicks go to the navigator.
 * Slots 3 to 5 are found by id only.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ceEmail, 3);
        sViewsWithIds.put(R.id.cePassword, 4);
        sViewsWithIds.put(R.id.lbLogIn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the highest slot, 5, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentLoginBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (com.alviria.custom_view.CustomEditText) bindings[3]
            , (com.alviria.custom_view.CustomEditText) bindings[4]
            , (com.alviria.custom_view.LoadingButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.txtForgetPassword.setTag(null);
        this.txtSignUp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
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
        if (32 == variableId) {
            setLoginViewModel((com.alviria.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.alviria.ui.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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

            this.txtForgetPassword.setOnClickListener(mCallback1);
            this.txtSignUp.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model and its navigator are read at click time; a null one makes the
        // click a no-op.
        com.alviria.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
        if (loginViewModel == null) {
            return;
        }
        com.alviria.ui.login.LoginNavigator navigator = loginViewModel.getNavigator();
        if (navigator == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                navigator.onForgetPasswordClicked();
                break;
            }
            case 2: {
                navigator.onSignUpClicked();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
