/*
 * Connects the payment settings screen's views to a PaymentSettingsViewModel, and turns taps on
 * ten of those views into calls on that view model's navigator. The constructor gathers every view
 * from the inflated tree through mapBindings and passes them to the superclass. It then builds one
 * click listener per tappable view, each tagged with a source id, and calls invalidateAll. The
 * pass that follows runs executeBindings, which attaches those listeners once. Each tap comes back
 * through _internalCallbackOnClick, which picks the navigator method by source id. mDirtyFlags,
 * read and written under this object's lock, records what still needs binding.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Acts as the Listener for all ten click wrappers, so one method, _internalCallbackOnClick,
 * receives every tap and tells them apart only by the integer source id each wrapper was built
 * with.
 */
public class FragmentPaymentSettingsBindingImpl extends FragmentPaymentSettingsBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is given null here and walks only this
     * layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 11 to 47 come from this
        // table. Slots 0 to 10 hold the root and the ten views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is read back by a fixed index in the private constructor. Changing
        // a number means changing the matching bindings[...] cast there as well.
        sViewsWithIds.put(R.id.txt_title, 11);
        sViewsWithIds.put(R.id.txt_extra_charge, 12);
        sViewsWithIds.put(R.id.card_tip, 13);
        sViewsWithIds.put(R.id.img_tip, 14);
        sViewsWithIds.put(R.id.txt_tip, 15);
        sViewsWithIds.put(R.id.switch_tip, 16);
        sViewsWithIds.put(R.id.const_amount_select, 17);
        sViewsWithIds.put(R.id.view_, 18);
        sViewsWithIds.put(R.id.view__, 19);
        sViewsWithIds.put(R.id.edt_amount_tip, 20);
        sViewsWithIds.put(R.id.card_vat, 21);
        sViewsWithIds.put(R.id.img_vat, 22);
        sViewsWithIds.put(R.id.txt_vat, 23);
        sViewsWithIds.put(R.id.switch_vat, 24);
        sViewsWithIds.put(R.id.const_vat_select, 25);
        sViewsWithIds.put(R.id.view_vat, 26);
        sViewsWithIds.put(R.id.card_service_charge, 27);
        sViewsWithIds.put(R.id.img_service, 28);
        sViewsWithIds.put(R.id.txt_service, 29);
        sViewsWithIds.put(R.id.switch_service, 30);
        sViewsWithIds.put(R.id.const_service_select, 31);
        sViewsWithIds.put(R.id.view_service, 32);
        sViewsWithIds.put(R.id.view__service, 33);
        sViewsWithIds.put(R.id.edt_amount, 34);
        sViewsWithIds.put(R.id.constPaymentOptions, 35);
        sViewsWithIds.put(R.id.cardMoto, 36);
        sViewsWithIds.put(R.id.imgMoto, 37);
        sViewsWithIds.put(R.id.switchMoto, 38);
        sViewsWithIds.put(R.id.cardPayByLink, 39);
        sViewsWithIds.put(R.id.imgPayByLink, 40);
        sViewsWithIds.put(R.id.switchPayByLink, 41);
        sViewsWithIds.put(R.id.cardQrCode, 42);
        sViewsWithIds.put(R.id.imgQrCode, 43);
        sViewsWithIds.put(R.id.switchQrCode, 44);
        sViewsWithIds.put(R.id.cardCash, 45);
        sViewsWithIds.put(R.id.imgCash, 46);
        sViewsWithIds.put(R.id.switchCash, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback59;
    /**
     * The number in each listener field's name is not its source id. This one is built with id 6,
     * so follow the constructor's pairing rather than the name.
     */
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback61;

    public FragmentPaymentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 48-element array, indexes 0 to 47. That is exactly one past the
        // highest slot registered above, 47 for switchCash, so a new slot needs this size raised
        // too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the widget type the superclass expects, in the superclass's parameter
        // order. The 0 is the count of observable local fields, which matches onFieldChange never
        // asking for a rebind.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[47]
            , (androidx.appcompat.widget.SwitchCompat) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[41]
            , (androidx.appcompat.widget.SwitchCompat) bindings[44]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[26]
            );
        // Clearing the tag on each tagged view removes the marker mapBindings used to find it,
        // which leaves the view's tag free for other use.
        this.imgBack.setTag(null);
        // Slot 0 always holds the layout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txt0Percentage.setTag(null);
        this.txt20Percentage.setTag(null);
        this.txt5Percentage.setTag(null);
        this.txtAmount.setTag(null);
        this.txtAmountService.setTag(null);
        this.txtPercentage.setTag(null);
        this.txtPercentageService.setTag(null);
        this.txtSave.setTag(null);
        this.txtSaveTip.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.alviria.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id that _internalCallbackOnClick switches on. For
        // example, id 6 is attached to txt5Percentage in executeBindings and ends in
        // onPercentage5Clicked.
        mCallback62 = new com.alviria.generated.callback.OnClickListener(this, 6);
        mCallback63 = new com.alviria.generated.callback.OnClickListener(this, 7);
        mCallback57 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback65 = new com.alviria.generated.callback.OnClickListener(this, 9);
        mCallback64 = new com.alviria.generated.callback.OnClickListener(this, 8);
        mCallback60 = new com.alviria.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.alviria.generated.callback.OnClickListener(this, 10);
        mCallback61 = new com.alviria.generated.callback.OnClickListener(this, 5);
        // Must run after every listener field is assigned, because the pass it schedules attaches
        // them. It also replaces the all-ones initial mask with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost by
                // this, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later binding pass instead of running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains: from construction until the first pass, and again
            // after each setter call until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 39 is accepted; any other id returns false and changes nothing. An
        // object of the wrong class throws ClassCastException at the cast instead of returning
        // false.
        if (39 == variableId) {
            setPaymentSettingsViewModel((com.alviria.ui.payment_settings.PaymentSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentSettingsViewModel(@Nullable com.alviria.ui.payment_settings.PaymentSettingsViewModel PaymentSettingsViewModel) {
        this.mPaymentSettingsViewModel = PaymentSettingsViewModel;
        synchronized(this) {
            // Marks the view model as changed. If this runs before the first pass, the mask goes
            // from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 39 that setVariable checks, for anyone observing
        // this binding.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered with this binding, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setter running on another thread during
        // this pass then sets a fresh bit for the next pass instead of having it wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;
        // Listeners are attached only when bit 0x2 is set, and only invalidateAll sets it. A mask
        // of 0x3 gives 0x3 & 0x2 = 0x2, so the listeners are wired; a later view-model change
        // alone gives 0x1 & 0x2 = 0, so nothing is rewired. Each tap reads
        // mPaymentSettingsViewModel afresh, so a new view model takes effect without rewiring.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgBack.setOnClickListener(mCallback57);
            this.txt0Percentage.setOnClickListener(mCallback61);
            this.txt20Percentage.setOnClickListener(mCallback63);
            this.txt5Percentage.setOnClickListener(mCallback62);
            this.txtAmount.setOnClickListener(mCallback58);
            this.txtAmountService.setOnClickListener(mCallback64);
            this.txtPercentage.setOnClickListener(mCallback59);
            this.txtPercentageService.setOnClickListener(mCallback65);
            this.txtSave.setOnClickListener(mCallback66);
            this.txtSaveTip.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 10 matches no case, and the tap is ignored. Every case reads the view
        // model field once and calls the navigator only if both the view model and its navigator
        // are non-null. A tap before setPaymentSettingsViewModel, or while no navigator is set,
        // therefore does nothing.
        switch(sourceId) {
            // Source 1 is attached to imgBack.
            case 1: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    // The navigator is fetched on every tap, so one set or replaced after binding
                    // is still used.
                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    // A null navigator drops the tap silently, with no error raised.
                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onBackClicked();
                    }
                }
                break;
            }
            // Source 2 is attached to txtAmount.
            case 2: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onAmountClicked();
                    }
                }
                break;
            }
            // Source 3 is attached to txtPercentage.
            case 3: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onPercentageClicked();
                    }
                }
                break;
            }
            // Source 4 is attached to txtSaveTip and calls onTipSaveClicked. This is a different
            // method from the one source 10 calls.
            case 4: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onTipSaveClicked();
                    }
                }
                break;
            }
            // Source 5 is attached to txt0Percentage.
            case 5: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onPercentage0Clicked();
                    }
                }
                break;
            }
            // Source 6 is attached to txt5Percentage.
            case 6: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onPercentage5Clicked();
                    }
                }
                break;
            }
            // Source 7 is attached to txt20Percentage.
            case 7: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onPercentage20Clicked();
                    }
                }
                break;
            }
            // Source 8 is attached to txtAmountService.
            case 8: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onAmountServiceClicked();
                    }
                }
                break;
            }
            // Source 9 is attached to txtPercentageService.
            case 9: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onPercentageServiceClicked();
                    }
                }
                break;
            }
            // Source 10 is attached to txtSave and calls onServiceChargeSaveClicked, not
            // onTipSaveClicked.
            case 10: {
                // localize variables for thread safety
                // paymentSettingsViewModel != null
                boolean paymentSettingsViewModelJavaLangObjectNull = false;
                // paymentSettingsViewModel.getNavigator()
                com.alviria.ui.payment_settings.PaymentSettingsNavigator paymentSettingsViewModelNavigator = null;
                // paymentSettingsViewModel
                com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel = mPaymentSettingsViewModel;



                paymentSettingsViewModelJavaLangObjectNull = (paymentSettingsViewModel) != (null);
                if (paymentSettingsViewModelJavaLangObjectNull) {




                    // Same per-tap lookup as the other cases: a navigator missing at tap time
                    // means the save call is skipped.
                    paymentSettingsViewModelNavigator = paymentSettingsViewModel.getNavigator();

                    if (paymentSettingsViewModelNavigator != null) {
                        paymentSettingsViewModelNavigator.onServiceChargeSaveClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentSettingsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
