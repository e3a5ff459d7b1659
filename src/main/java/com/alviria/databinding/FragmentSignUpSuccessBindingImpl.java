/*
 * Concrete binding for the sign-up success screen. A SparseIntArray maps three view ids to slots 1
 * to 3, mapBindings fills a four-slot array from the layout, and the constructor passes slots 3, 1
 * and 2 to the superclass. Setting the BasicDetailViewModel marks bit 0x1 and requests a rebind.
 * executeBindings then only clears the flags, because no view reads the model.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_sign_up_success to a BasicDetailViewModel.
 * It has no bound expressions: slots 1 to 3 are found by id.
 */
public class FragmentSignUpSuccessBindingImpl extends FragmentSignUpSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are indexes into the bindings array. For example, R.id.lbLogIn maps to
        // 3, so lbLogIn arrives as bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshSignUp, 1);
        sViewsWithIds.put(R.id.txtSubTitle, 2);
        sViewsWithIds.put(R.id.lbLogIn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the highest slot, 3, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentSignUpSuccessBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (com.alviria.custom_view.LoadingButton) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout sits in slot 0 and is kept only in this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1, the only flag, so hasPendingBindings reports true until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        if (7 == variableId) {
            setBasicDetailViewModel((com.alviria.ui.signup.about_you.BasicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies observers of id 7. The rebind it requests has no view to update
     * and only clears the flag.
     */
    @Override
    public void setBasicDetailViewModel(@Nullable com.alviria.ui.signup.about_you.BasicDetailViewModel BasicDetailViewModel) {
        this.mBasicDetailViewModel = BasicDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basicDetailViewModel
    flag mapping end*/
}
