/*
 * Wires fragment_basic_detail_address to a BasicDetailViewModel: a single click listener, on
 * txtAlreadyHaveAccount, forwards to the view model's navigator. The constructor maps the inflated
 * hierarchy into a slot array and hands the slots to the base constructor. It then clears the
 * binding tags and calls invalidateAll, which sets dirty bit 0x2 and schedules executeBindings.
 * That pass attaches mCallback1, and each later click reaches _internalCallbackOnClick, which
 * reads the view model and navigator at that moment. After construction, mDirtyFlags is changed by
 * the setters and the binding pass only inside synchronized(this).
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_basic_detail_address to a BasicDetailViewModel.
 * Slot 1 is the tagged view whose clicks go to the navigator.
 * Slots 2 to 8 are found by id only.
 */
public class FragmentBasicDetailAddressBindingImpl extends FragmentBasicDetailAddressBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the slots must match the casts in
        // the private constructor. For example, R.id.ceCity goes to slot 5, which is cast to
        // CustomEditText and passed as the ceCity argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBack1, 2);
        sViewsWithIds.put(R.id.ceHouseNumber, 3);
        sViewsWithIds.put(R.id.ceStreet, 4);
        sViewsWithIds.put(R.id.ceCity, 5);
        sViewsWithIds.put(R.id.cePostcode, 6);
        sViewsWithIds.put(R.id.ceSpinner, 7);
        sViewsWithIds.put(R.id.lbLogIn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks root once and fills each slot from binding tags and from sViewsWithIds
     * before the private constructor reads them.
     */
    public FragmentBasicDetailAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the highest slot, 8, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBasicDetailAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentBasicDetailAddressBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (com.alviria.custom_view.CustomEditText) bindings[5]
            , (com.alviria.custom_view.CustomEditText) bindings[3]
            , (com.alviria.custom_view.CustomEditText) bindings[6]
            , (com.alviria.custom_view.CustomEditText) bindings[7]
            , (com.alviria.custom_view.CustomEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.alviria.custom_view.LoadingButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tag after mapping frees it for other uses; the root instead gets the
        // binding through setRootTag.
        this.txtAlreadyHaveAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the pass it schedules attaches that listener.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x2 rather than OR-ing, so a pending 0x1 is dropped;
     * executeBindings checks only 0x2, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which includes the all-ones start value of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR id 7 is known: setVariable(7, vm) returns true, while any other id returns false and
     * changes nothing. An object that is not a BasicDetailViewModel under id 7 fails the cast with
     * ClassCastException.
     */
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

    @Override
    public void setBasicDetailViewModel(@Nullable com.alviria.ui.signup.about_you.BasicDetailViewModel BasicDetailViewModel) {
        this.mBasicDetailViewModel = BasicDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The base was given a local field count of 0, so no observable field change marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared in one locked step, so a setter running during the pass keeps
     * its bit for the next one. Example: after construction the flags are 0x2 and the listener is
     * set; after only setBasicDetailViewModel they are 0x1 and the pass does nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only under 0x2, which invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txtAlreadyHaveAccount.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model and its navigator are read at click time; a null one makes the
        // click a no-op.
        com.alviria.ui.signup.about_you.BasicDetailViewModel basicDetailViewModel = mBasicDetailViewModel;
        if (basicDetailViewModel == null) {
            return;
        }
        com.alviria.ui.signup.about_you.BasicDetailNavigator navigator = basicDetailViewModel.getNavigator();
        if (navigator == null) {
            return;
        }
        // sourceId is the id given to the click wrapper: 1 is mCallback1 on txtAlreadyHaveAccount,
        // and any other value does nothing.
        switch(sourceId) {
            case 1: {
                navigator.onAlreadyHaveAccountClicked();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basicDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
