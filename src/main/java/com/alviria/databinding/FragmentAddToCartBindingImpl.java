/*
 * Connects the add-to-cart layout to its view model by mapping the view tree into slots, wiring
 * three click listeners and running a rebind cycle driven by a dirty-flag word. Construction fills
 * a slot array, hands the views to the parent constructor, creates the listeners, then calls
 * invalidateAll so that the first executeBindings attaches them. Setting the view model marks flag
 * 0x1 and requests a rebind, but executeBindings acts only on flag 0x2. Clicks arrive in
 * _internalCallbackOnClick, which reads the current view model at that moment and forwards to its
 * navigator. mDirtyFlags is guarded by synchronizing on this.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_add_to_cart to an AddToCartViewModel; routes the back, plus and minus clicks to the navigator.
 */
public class FragmentAddToCartBindingImpl extends FragmentAddToCartBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are tagged views that receive click listeners; slots 4 to 9 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by a binding tag. The number is the view's slot
        // in the bindings array and must match the index cast in the private constructor; for
        // example, slot 7 becomes edtQuantity.
        sViewsWithIds.put(R.id.txt_card_reader_name, 4);
        sViewsWithIds.put(R.id.img_card_reader, 5);
        sViewsWithIds.put(R.id.txt_price, 6);
        sViewsWithIds.put(R.id.edt_quantity, 7);
        sViewsWithIds.put(R.id.txt_instruction, 8);
        sViewsWithIds.put(R.id.lbl_add_to_cart, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * The data-binding runtime uses this constructor when it creates this binding for the layout;
     * root must be the layout's root view.
     */
    public FragmentAddToCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the highest slot, 9, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array so the views can go to super before any field of this class is
     * assigned. The 0 means no observable fields are tracked, which matches onFieldChange always
     * returning false.
     */
    private FragmentAddToCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentAddToCartBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.alviria.custom_view.LoadingButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the tags that marked these views for mapBindings, so getTag returns null on them
        // afterwards.
        this.imgBack.setTag(null);
        this.imgMinus.setTag(null);
        this.imgPlus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) returns
        // it.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alviria.generated.callback.OnClickListener(this, 3);
        // Runs after the three callbacks are assigned, because the pass it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from the setter is replaced; only
                // 0x2 leads to work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll. There are no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id the setter passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false, telling the caller this layout has no such
        // variable.
        if (4 == variableId) {
            // The cast throws ClassCastException if variable is not an AddToCartViewModel; null is
            // accepted and clears the view model.
            setAddToCartViewModel((com.alviria.ui.purchase.add_to_cart.AddToCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddToCartViewModel(@Nullable com.alviria.ui.purchase.add_to_cart.AddToCartViewModel AddToCartViewModel) {
        // The field is assigned before the flag is set, so a click that lands before the rebind
        // already sees the new view model.
        this.mAddToCartViewModel = AddToCartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding with id 4, then asks for a
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // The slot mapping fixes the routing: imgBack uses source 1, imgMinus source 2 and
            // imgPlus source 3, matching the switch cases below.
            this.imgBack.setOnClickListener(mCallback1);
            this.imgMinus.setOnClickListener(mCallback2);
            this.imgPlus.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.purchase.add_to_cart.AddToCartViewModel addToCartViewModel = mAddToCartViewModel;
                if (addToCartViewModel != null) {
                    // getNavigator is called on every click, so a navigator set after binding is
                    // still reached.
                    com.alviria.ui.purchase.add_to_cart.AddToCartNavigator addToCartViewModelNavigator = addToCartViewModel.getNavigator();
                    if (addToCartViewModelNavigator != null) {
                        addToCartViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            // The three cases differ only in the navigator method they call. Adding a new
            // clickable view needs both a listener with a new id and a case for that id here.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.purchase.add_to_cart.AddToCartViewModel addToCartViewModel = mAddToCartViewModel;
                if (addToCartViewModel != null) {
                    com.alviria.ui.purchase.add_to_cart.AddToCartNavigator addToCartViewModelNavigator = addToCartViewModel.getNavigator();
                    if (addToCartViewModelNavigator != null) {
                        addToCartViewModelNavigator.onMinusButtonClicked();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.alviria.ui.purchase.add_to_cart.AddToCartViewModel addToCartViewModel = mAddToCartViewModel;
                if (addToCartViewModel != null) {
                    com.alviria.ui.purchase.add_to_cart.AddToCartNavigator addToCartViewModelNavigator = addToCartViewModel.getNavigator();
                    if (addToCartViewModelNavigator != null) {
                        addToCartViewModelNavigator.onPlusButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addToCartViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
