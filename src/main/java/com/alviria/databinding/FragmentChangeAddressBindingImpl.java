package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_change_address to a ChangeAddressViewModel; routes the back and save clicks to the navigator.
 */
public class FragmentChangeAddressBindingImpl extends FragmentChangeAddressBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 are tagged views that receive click listeners; slots 3 to 6 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ce_building_name, 3);
        sViewsWithIds.put(R.id.ce_street, 4);
        sViewsWithIds.put(R.id.ce_city, 5);
        sViewsWithIds.put(R.id.ce_postcode, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentChangeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the highest slot, 6, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChangeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentChangeAddressBinding constructor.
        super(bindingComponent, root, 0
            , (com.alviria.custom_view.CustomEditText) bindings[3]
            , (com.alviria.custom_view.CustomEditText) bindings[5]
            , (com.alviria.custom_view.CustomEditText) bindings[6]
            , (com.alviria.custom_view.CustomEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.alviria.custom_view.LoadingButton) bindings[2]
            );
        this.imgBack.setTag(null);
        this.lbSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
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
        if (11 == variableId) {
            setChangeAddressViewModel((com.alviria.ui.change_home_address.ChangeAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangeAddressViewModel(@Nullable com.alviria.ui.change_home_address.ChangeAddressViewModel ChangeAddressViewModel) {
        this.mChangeAddressViewModel = ChangeAddressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            this.lbSave.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.change_home_address.ChangeAddressViewModel changeAddressViewModel = mChangeAddressViewModel;
                if (changeAddressViewModel != null) {
                    com.alviria.ui.change_home_address.ChangeAddressNavigator changeAddressViewModelNavigator = changeAddressViewModel.getNavigator();
                    if (changeAddressViewModelNavigator != null) {
                        changeAddressViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.change_home_address.ChangeAddressViewModel changeAddressViewModel = mChangeAddressViewModel;
                if (changeAddressViewModel != null) {
                    com.alviria.ui.change_home_address.ChangeAddressNavigator changeAddressViewModelNavigator = changeAddressViewModel.getNavigator();
                    if (changeAddressViewModelNavigator != null) {
                        changeAddressViewModelNavigator.onSaveButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeAddressViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
