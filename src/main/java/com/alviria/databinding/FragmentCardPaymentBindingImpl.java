/*
 * Turns the inflated card-payment layout into typed view fields. mapBindings fills a 31-slot array
 * using the static id-to-slot table, and the private constructor casts each slot into the
 * FragmentCardPaymentBinding constructor. The only mutable state is the mDirtyFlags bitmask,
 * guarded by synchronized(this): setCardPaymentViewModel ORs in 0x1, invalidateAll overwrites it
 * with 0x2, and executeBindings copies and zeroes it. Because executeBindings writes to no view, a
 * rebind pass only clears those flags, and hasPendingBindings stays true until it runs.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_card_payment to a CardPaymentViewModel; the fragment sets every listener itself, so nothing is bound beyond the variable.
 */
public class FragmentCardPaymentBindingImpl extends FragmentCardPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slots in the bindings array that mapBindings
     * returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 30 are found by id; no view is tagged.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_setting, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.img_country, 4);
        sViewsWithIds.put(R.id.txt_country, 5);
        sViewsWithIds.put(R.id.const_amount, 6);
        sViewsWithIds.put(R.id.txt_currency, 7);
        // For example, mapBindings puts the view with id R.id.edt_amount at bindings[8], and the
        // private constructor passes it on as an EditText; a view of another type under that id
        // would throw ClassCastException there.
        sViewsWithIds.put(R.id.edt_amount, 8);
        sViewsWithIds.put(R.id.txt_service_charge, 9);
        sViewsWithIds.put(R.id.txt_tip, 10);
        sViewsWithIds.put(R.id.const_payment_qr, 11);
        sViewsWithIds.put(R.id.txt_currency_qr, 12);
        sViewsWithIds.put(R.id.edt_amount_qr, 13);
        sViewsWithIds.put(R.id.txt_service_charge_qr, 14);
        sViewsWithIds.put(R.id.txt_tip_qr, 15);
        sViewsWithIds.put(R.id.const_payment_moto, 16);
        sViewsWithIds.put(R.id.txt_currency_moto, 17);
        sViewsWithIds.put(R.id.edt_amount_moto, 18);
        sViewsWithIds.put(R.id.txt_service_charge_moto, 19);
        sViewsWithIds.put(R.id.txt_tip_moto, 20);
        sViewsWithIds.put(R.id.const_payment_smd, 21);
        sViewsWithIds.put(R.id.txt_currency_payment_sms, 22);
        sViewsWithIds.put(R.id.edt_amount_payment_sms, 23);
        sViewsWithIds.put(R.id.txt_service_charge_payment_sms, 24);
        sViewsWithIds.put(R.id.txt_tip_payment_sms, 25);
        sViewsWithIds.put(R.id.txt_description, 26);
        sViewsWithIds.put(R.id.switch_tap, 27);
        sViewsWithIds.put(R.id.switch_service_charge, 28);
        sViewsWithIds.put(R.id.rv_amount_selection, 29);
        sViewsWithIds.put(R.id.lb_charge, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCardPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: the highest slot, 30, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 given to super is the number of observed local fields, so onFieldChange is never asked
     * about one.
     */
    private FragmentCardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentCardPaymentBinding constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.alviria.custom_view.LoadingButton) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view, which must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that view returns this instance.
        setRootTag(root);
        // Called last, after every field is assigned, so the first scheduled pass sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the setter is dropped; with no
                // bound expressions, the only effect is that the flags are non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. The field starts with every bit set and the constructor leaves
            // 0x2, so this returns true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false and changes nothing. A value of
        // another type fails the cast with ClassCastException, while null passes and clears the
        // view model.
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
            // The flag is set under the same lock that executeBindings uses, so a set made during
            // a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 8 changed before the rebind is
        // requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any flag set after this point triggers a
            // later pass. The copy itself is not read, because no view expression depends on it.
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
