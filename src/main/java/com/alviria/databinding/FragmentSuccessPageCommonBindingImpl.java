/*
 * Ties the success page layout to its binding: it finds five text views by id, gives them to the
 * base constructor and tracks whether a rebind is pending. One dirty bit, 0x1, serves both the
 * first pass that invalidateAll requests and a newly set view model. executeBindings only clears
 * the flags, so setting a view model changes no view. setVariable accepts only id 50 and forwards
 * it to the typed setter.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_success_page_common to a SuccessPageCommonViewModel.
 * It has no bound expressions: slots 1 to 5 are found by id.
 */
public class FragmentSuccessPageCommonBindingImpl extends FragmentSuccessPageCommonBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index in the mapBindings array, and the constructor casts index 1 to
        // the txtSetting parameter and so on. Changing a number here means changing the matching
        // cast.
        sViewsWithIds.put(R.id.txtSetting, 1);
        sViewsWithIds.put(R.id.txtPaymentApprov, 2);
        sViewsWithIds.put(R.id.txtNewEmail, 3);
        sViewsWithIds.put(R.id.txtSuccessCommon, 4);
        sViewsWithIds.put(R.id.lbPaymentSuccess, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSuccessPageCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the highest slot, 5, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order follows the base parameters, not the slots: slot 5 comes first because
     * lbPaymentSuccess is the first parameter.
     */
    private FragmentSuccessPageCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentSuccessPageCommonBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, so the value after invalidateAll is the
                // same as after setting a view model.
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
        // 50 is the id also passed to notifyPropertyChanged; other ids return false and leave the
        // field unchanged.
        if (50 == variableId) {
            setSuccessPageCommonViewModel((com.alviria.ui.success_page_common.SuccessPageCommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuccessPageCommonViewModel(@Nullable com.alviria.ui.success_page_common.SuccessPageCommonViewModel SuccessPageCommonViewModel) {
        this.mSuccessPageCommonViewModel = SuccessPageCommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is read but not used, because no expression in this layout depends on the
        // view model.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): successPageCommonViewModel
    flag mapping end*/
}
