/*
 * Connects the moto payment layout to a MotoPaymentViewModel, and only for clicks. The constructor
 * maps the views into a slot array, hands them to the parent constructor, clears their binding
 * tags and creates five listeners, each carrying a sourceId from 1 to 5. It then calls
 * invalidateAll, which sets bit 0x2 and schedules a pass. That pass, executeBindings, attaches the
 * listeners. A click calls _internalCallbackOnClick with its sourceId, which reads the current
 * view model and navigator and calls one navigator method. mDirtyFlags is the shared state,
 * guarded by synchronized(this); setting the view model sets bit 0x1, but no view depends on it.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_moto_payment to a MotoPaymentViewModel; its only bound behaviour is routing five clicks to the navigator.
 */
public class FragmentMotoPaymentBindingImpl extends FragmentMotoPaymentBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views without binding tags; mapBindings uses it to place them in
     * the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Must be set before any constructor runs, since the public constructor passes both
        // statics to mapBindings.
        sIncludes = null;
        // Slots 1 to 5 are tagged views that receive click listeners; slots 6 to 19 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_title, 6);
        sViewsWithIds.put(R.id.txt_description_resent, 7);
        sViewsWithIds.put(R.id.group_edit_amount, 8);
        sViewsWithIds.put(R.id.img_country, 9);
        sViewsWithIds.put(R.id.txt_country, 10);
        sViewsWithIds.put(R.id.txt_amount, 11);
        sViewsWithIds.put(R.id.et_amount, 12);
        sViewsWithIds.put(R.id.et_tip, 13);
        sViewsWithIds.put(R.id.txt_service_charge, 14);
        sViewsWithIds.put(R.id.et_card_number, 15);
        sViewsWithIds.put(R.id.et_card_holder_name, 16);
        sViewsWithIds.put(R.id.et_expiry_date, 17);
        // The view under R.id.et_c_v_v in slot 18 becomes the etCVV field.
        sViewsWithIds.put(R.id.et_c_v_v, 18);
        // Slot 19 is the highest slot, which sets the array length of 20 used in the public
        // constructor.
        sViewsWithIds.put(R.id.lb_moto_payment, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Like mCallback1, these hold this binding and the sourceId that matches their number.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the view tree under root and returns the array that the private
     * constructor unpacks.
     */
    public FragmentMotoPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: the highest slot, 19, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 of bindings is the root ConstraintLayout; slots 1 to 19 match the table above.
     */
    private FragmentMotoPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentMotoPaymentBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.alviria.custom_view.LoadingButton) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags on the five tagged views once they are mapped; the views found
        // by id were never tagged.
        this.btnCancel.setTag(null);
        this.btnPaynow.setTag(null);
        this.imgEdit.setTag(null);
        this.imgSetting.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which is how DataBindingUtil.getBinding later
        // finds it.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        // The sourceId values 2 to 5 route to the settings, edit, pay-now and cancel cases in
        // _internalCallbackOnClick.
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alviria.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.alviria.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.alviria.generated.callback.OnClickListener(this, 5);
        // Sets bit 0x2, without which executeBindings would attach no listener. The field
        // initializer's all-ones value has already run and is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. That costs
                // nothing because executeBindings ignores 0x1.
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass rather than running it; executePendingBindings can force the
        // pass sooner.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. Right after construction this is 0x2, until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not used.
        if (35 == variableId) {
            // A null value passes through the cast; an object of the wrong type throws
            // ClassCastException.
            setMotoPaymentViewModel((com.alviria.ui.payment_moto.MotoPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMotoPaymentViewModel(@Nullable com.alviria.ui.payment_moto.MotoPaymentViewModel MotoPaymentViewModel) {
        // Written outside the lock; only the flag update below is synchronized.
        this.mMotoPaymentViewModel = MotoPaymentViewModel;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 from invalidateAll survives. For example, 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 35 changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, as the 0 local-field count
        // passed in the constructor shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot-and-clear under the lock keeps any bit set by another thread during the
        // pass for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // Taps are routed by sourceId. For example, a tap on btnPaynow runs mCallback4, which
            // calls _internalCallbackOnClick(4) and then onPayNowButtonClicked.
            this.btnCancel.setOnClickListener(mCallback5);
            this.btnPaynow.setOnClickListener(mCallback4);
            this.imgEdit.setOnClickListener(mCallback3);
            this.imgSetting.setOnClickListener(mCallback2);
            this.ivBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // sourceId 1 comes from ivBack through mCallback1.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.payment_moto.MotoPaymentViewModel motoPaymentViewModel = mMotoPaymentViewModel;
                // Checked on every click because the view model can be replaced or cleared between
                // clicks.
                if (motoPaymentViewModel != null) {
                    com.alviria.ui.payment_moto.MotoPaymentNavigator motoPaymentViewModelNavigator = motoPaymentViewModel.getNavigator();
                    // The navigator is fetched at click time, so a navigator set after binding
                    // still receives the click.
                    if (motoPaymentViewModelNavigator != null) {
                        motoPaymentViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            // sourceId 2 comes from imgSetting.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.payment_moto.MotoPaymentViewModel motoPaymentViewModel = mMotoPaymentViewModel;
                if (motoPaymentViewModel != null) {
                    com.alviria.ui.payment_moto.MotoPaymentNavigator motoPaymentViewModelNavigator = motoPaymentViewModel.getNavigator();
                    if (motoPaymentViewModelNavigator != null) {
                        motoPaymentViewModelNavigator.onSettingButtonClicked();
                    }
                }
                break;
            }
            // sourceId 3 comes from imgEdit.
            case 3: {
                // localize variables for thread safety
                com.alviria.ui.payment_moto.MotoPaymentViewModel motoPaymentViewModel = mMotoPaymentViewModel;
                if (motoPaymentViewModel != null) {
                    com.alviria.ui.payment_moto.MotoPaymentNavigator motoPaymentViewModelNavigator = motoPaymentViewModel.getNavigator();
                    if (motoPaymentViewModelNavigator != null) {
                        motoPaymentViewModelNavigator.onEditButtonClicked();
                    }
                }
                break;
            }
            // sourceId 4 comes from btnPaynow, not from lbMotoPayment.
            case 4: {
                // localize variables for thread safety
                com.alviria.ui.payment_moto.MotoPaymentViewModel motoPaymentViewModel = mMotoPaymentViewModel;
                if (motoPaymentViewModel != null) {
                    com.alviria.ui.payment_moto.MotoPaymentNavigator motoPaymentViewModelNavigator = motoPaymentViewModel.getNavigator();
                    if (motoPaymentViewModelNavigator != null) {
                        motoPaymentViewModelNavigator.onPayNowButtonClicked();
                    }
                }
                break;
            }
            // sourceId 5 comes from btnCancel. A sourceId outside 1 to 5 matches no case and does
            // nothing.
            case 5: {
                // localize variables for thread safety
                com.alviria.ui.payment_moto.MotoPaymentViewModel motoPaymentViewModel = mMotoPaymentViewModel;
                if (motoPaymentViewModel != null) {
                    com.alviria.ui.payment_moto.MotoPaymentNavigator motoPaymentViewModelNavigator = motoPaymentViewModel.getNavigator();
                    if (motoPaymentViewModelNavigator != null) {
                        motoPaymentViewModelNavigator.onCancelButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): motoPaymentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
