/*
 * Connects the payment success screen to a PaymentSuccessViewModel and forwards taps on ivBack,
 * imgSetting and txtTakeAnotherPayment to that view model's navigator. The constructor collects
 * the views with mapBindings, builds three listeners carrying source ids 1 to 3, and calls
 * invalidateAll. The pass that follows runs executeBindings, which attaches the listeners once.
 * Each tap returns to _internalCallbackOnClick, which reads the current view model and navigator
 * at that moment and picks the navigator method by source id.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Serves as the Listener for all three click wrappers, so a single method handles every tap.
 */
public class FragmentPaymentSuccessBindingImpl extends FragmentPaymentSuccessBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 come from view ids. Slots 0 to 3 are the root and the three tagged views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.img_country, 5);
        sViewsWithIds.put(R.id.txt_country, 6);
        sViewsWithIds.put(R.id.txt_payment_approv, 7);
        sViewsWithIds.put(R.id.img_success, 8);
        sViewsWithIds.put(R.id.lb_payment_success, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback83;
    /**
     * The number in the name differs from the source id: this listener carries id 1 and is
     * attached to ivBack.
     */
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback82;

    public FragmentPaymentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten elements cover slots 0 to 9, one more than the highest slot registered above (9, for
        // lb_payment_success).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.alviria.custom_view.LoadingButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tags mapBindings used to locate these views.
        this.imgSetting.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTakeAnotherPayment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.alviria.generated.callback.OnClickListener(this, 3);
        mCallback81 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback82 = new com.alviria.generated.callback.OnClickListener(this, 2);
        // Runs after the three listeners exist, because the pass it schedules attaches them. It
        // also replaces the all-ones starting mask with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs; a dropped 0x1 bit does not matter, since only 0x2 drives
                // any work.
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
        // Only id 40 is accepted, the same id that notifyPropertyChanged announces below. A wrong
        // object type fails at the cast.
        if (40 == variableId) {
            setPaymentSuccessViewModel((com.alviria.ui.payment_success.PaymentSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentSuccessViewModel(@Nullable com.alviria.ui.payment_success.PaymentSuccessViewModel PaymentSuccessViewModel) {
        this.mPaymentSuccessViewModel = PaymentSuccessViewModel;
        synchronized(this) {
            // Marks the view model as changed, but executeBindings does no work for this bit
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread during the pass survive
        // to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alviria.ui.payment_success.PaymentSuccessViewModel paymentSuccessViewModel = mPaymentSuccessViewModel;
        // True only after invalidateAll, so the three listeners are attached on the first pass and
        // not again after a view-model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgSetting.setOnClickListener(mCallback82);
            this.ivBack.setOnClickListener(mCallback81);
            this.txtTakeAnotherPayment.setOnClickListener(mCallback83);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 to 3 fall through with no effect. Each case does nothing when the view
        // model or its navigator is null at tap time.
        switch(sourceId) {
            // Source 1 is attached to ivBack.
            case 1: {
                // localize variables for thread safety
                // paymentSuccessViewModel
                com.alviria.ui.payment_success.PaymentSuccessViewModel paymentSuccessViewModel = mPaymentSuccessViewModel;
                // paymentSuccessViewModel != null
                boolean paymentSuccessViewModelJavaLangObjectNull = false;
                // paymentSuccessViewModel.getNavigator()
                com.alviria.ui.payment_success.PaymentSuccessNavigator paymentSuccessViewModelNavigator = null;



                paymentSuccessViewModelJavaLangObjectNull = (paymentSuccessViewModel) != (null);
                if (paymentSuccessViewModelJavaLangObjectNull) {


                    // Fetched on every tap, so a navigator set after binding is still reached.
                    paymentSuccessViewModelNavigator = paymentSuccessViewModel.getNavigator();

                    if (paymentSuccessViewModelNavigator != null) {
                        paymentSuccessViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            // Source 2 is attached to imgSetting.
            case 2: {
                // localize variables for thread safety
                // paymentSuccessViewModel
                com.alviria.ui.payment_success.PaymentSuccessViewModel paymentSuccessViewModel = mPaymentSuccessViewModel;
                // paymentSuccessViewModel != null
                boolean paymentSuccessViewModelJavaLangObjectNull = false;
                // paymentSuccessViewModel.getNavigator()
                com.alviria.ui.payment_success.PaymentSuccessNavigator paymentSuccessViewModelNavigator = null;



                paymentSuccessViewModelJavaLangObjectNull = (paymentSuccessViewModel) != (null);
                if (paymentSuccessViewModelJavaLangObjectNull) {


                    paymentSuccessViewModelNavigator = paymentSuccessViewModel.getNavigator();

                    if (paymentSuccessViewModelNavigator != null) {
                        paymentSuccessViewModelNavigator.onSettingButtonClicked();
                    }
                }
                break;
            }
            // Source 3 is attached to txtTakeAnotherPayment.
            case 3: {
                // localize variables for thread safety
                // paymentSuccessViewModel
                com.alviria.ui.payment_success.PaymentSuccessViewModel paymentSuccessViewModel = mPaymentSuccessViewModel;
                // paymentSuccessViewModel != null
                boolean paymentSuccessViewModelJavaLangObjectNull = false;
                // paymentSuccessViewModel.getNavigator()
                com.alviria.ui.payment_success.PaymentSuccessNavigator paymentSuccessViewModelNavigator = null;



                paymentSuccessViewModelJavaLangObjectNull = (paymentSuccessViewModel) != (null);
                if (paymentSuccessViewModelJavaLangObjectNull) {


                    paymentSuccessViewModelNavigator = paymentSuccessViewModel.getNavigator();

                    if (paymentSuccessViewModelNavigator != null) {
                        paymentSuccessViewModelNavigator.onTakeAnotherButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentSuccessViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
