/*
 * Builds the check-out card binding by walking the inflated tree once, placing each view in a
 * numbered slot, and passing the slots to the parent constructor. A dirty-flag word, guarded by
 * this object's lock, records what needs rebinding. invalidateAll and setCheckOutCardViewModel set
 * bits and request a rebind; executeBindings later clears the word and acts on it. The back image
 * is the only view given a listener, and its clicks return through _internalCallbackOnClick, which
 * reads the current view model and navigator at click time.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_check_out_card to a CheckOutCardViewModel; routes the back click to the navigator.
 */
public class FragmentCheckOutCardBindingImpl extends FragmentCheckOutCardBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 1 are tagged views that receive click listeners; slots 2 to 12 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_card_image, 2);
        sViewsWithIds.put(R.id.txt_card_name, 3);
        sViewsWithIds.put(R.id.edt_quantity, 4);
        sViewsWithIds.put(R.id.txt_delivery_address_edit, 5);
        sViewsWithIds.put(R.id.txt_delivery_address_value, 6);
        sViewsWithIds.put(R.id.txt_edit, 7);
        sViewsWithIds.put(R.id.txt_card_number, 8);
        sViewsWithIds.put(R.id.txt_billing_address_edit, 9);
        sViewsWithIds.put(R.id.txt_billing_address_value, 10);
        sViewsWithIds.put(R.id.txt_total_value, 11);
        sViewsWithIds.put(R.id.lb_confirm_order, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentCheckOutCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the highest slot, 12, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCheckOutCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentCheckOutCardBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.alviria.custom_view.LoadingButton) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that marked slot 1 for mapBindings, and the root's tag below, so neither
        // view keeps a leftover binding tag.
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on the same root
        // finds this instance.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 and asks for a rebind, so the first executeBindings pass attaches the
        // click listener to the back image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. From here on, a
                // full rebind means exactly flag 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone after a view model change,
            // although executeBindings only acts on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the same id this class passes to notifyPropertyChanged for the view model. Any
        // other id returns false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type for id 14 fails the cast.
        if (14 == variableId) {
            setCheckOutCardViewModel((com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckOutCardViewModel(@Nullable com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel CheckOutCardViewModel) {
        // The field is written before the lock is taken. Because the click handler reads the field
        // directly, a new view model takes effect on the next click even before a rebind runs.
        this.mCheckOutCardViewModel = CheckOutCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is watched and no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change made while the views are being
        // updated starts a fresh pass rather than being lost.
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
            // Only source id 1, the one given to mCallback1, is handled; a click with any other id
            // does nothing.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel checkOutCardViewModel = mCheckOutCardViewModel;
                if (checkOutCardViewModel != null) {
                    com.alviria.ui.purchase.checkout_screen.CheckOutCardNavigator checkOutCardViewModelNavigator = checkOutCardViewModel.getNavigator();
                    if (checkOutCardViewModelNavigator != null) {
                        checkOutCardViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkOutCardViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
