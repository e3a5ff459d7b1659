package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_payment_detail to a PaymentDetailViewModel; routes the back click to the navigator.
 */
public class FragmentPaymentDetailBindingImpl extends FragmentPaymentDetailBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 1 are tagged views that receive click listeners; slots 2 to 11 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_card_number, 2);
        sViewsWithIds.put(R.id.et_expiry_date, 3);
        sViewsWithIds.put(R.id.et_c_v_v, 4);
        sViewsWithIds.put(R.id.et_card_holder_name, 5);
        sViewsWithIds.put(R.id.lb_use_different, 6);
        sViewsWithIds.put(R.id.ce_building_name, 7);
        sViewsWithIds.put(R.id.ce_street, 8);
        sViewsWithIds.put(R.id.ce_postcode, 9);
        sViewsWithIds.put(R.id.ce_country, 10);
        sViewsWithIds.put(R.id.lb_checkout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentPaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the highest slot, 11, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentPaymentDetailBinding constructor.
        super(bindingComponent, root, 0
            , (com.alviria.custom_view.CustomEditText) bindings[7]
            , (com.alviria.custom_view.CustomEditText) bindings[10]
            , (com.alviria.custom_view.CustomEditText) bindings[9]
            , (com.alviria.custom_view.CustomEditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.alviria.custom_view.LoadingButton) bindings[11]
            , (com.alviria.custom_view.LoadingButton) bindings[6]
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
        if (38 == variableId) {
            setPaymentDetailViewModel((com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentDetailViewModel(@Nullable com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel PaymentDetailViewModel) {
        this.mPaymentDetailViewModel = PaymentDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
                com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel paymentDetailViewModel = mPaymentDetailViewModel;
                if (paymentDetailViewModel != null) {
                    com.alviria.ui.purchase.payment_detail.PaymentDetailNavigator paymentDetailViewModelNavigator = paymentDetailViewModel.getNavigator();
                    if (paymentDetailViewModelNavigator != null) {
                        paymentDetailViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
