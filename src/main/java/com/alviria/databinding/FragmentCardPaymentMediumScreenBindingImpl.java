/*
 * Concrete binding for the medium-screen card-payment layout that maps only the root
 * ConstraintLayout and tracks the view model in a dirty-flag bitmask. setCardPaymentViewModel ORs
 * in 0x1 and invalidateAll overwrites the mask with 0x2. executeBindings copies and zeroes the
 * mask under synchronized(this) without touching any view, so a pass only clears pending state.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_card_payment_medium_screen to a CardPaymentViewModel; nothing is bound beyond the variable.
 */
public class FragmentCardPaymentMediumScreenBindingImpl extends FragmentCardPaymentMediumScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills only slot 0 with the root, matching the array length
        // of 1 below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCardPaymentMediumScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array length: the highest slot, 0, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentCardPaymentMediumScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentCardPaymentMediumScreenBinding constructor.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; both bits have the same effect here, since no
                // expression reads them.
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
        // Accepts only id 8; any other id returns false. A value of a different type throws
        // ClassCastException on the cast, and null clears the view model.
        if (8 == variableId) {
            setCardPaymentViewModel((com.alviria.ui.card_payment.CardPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardPaymentViewModel(@Nullable com.alviria.ui.card_payment.CardPaymentViewModel CardPaymentViewModel) {
        this.mCardPaymentViewModel = CardPaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 8 are notified before the rebind is scheduled.
        notifyPropertyChanged(8);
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
            // The copy is never read. Clearing under the lock makes hasPendingBindings false until
            // the next setter call or invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardPaymentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
