/*
 * Concrete binding for the settings screen. mapBindings fills a nine-slot array from the layout;
 * eight views go to FragmentSettingBinding and slot 0, the root LinearLayout, is kept privately.
 * The constructor builds eight click callbacks numbered 1 to 8, then invalidateAll sets dirty bit
 * 0x2. The next executeBindings pass attaches one callback to each view. A click reaches
 * _internalCallbackOnClick with its number, which reads the current view model and calls the
 * matching navigator method. mDirtyFlags is read and written inside synchronized(this) blocks.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_setting to a SettingViewModel; routes the back and row clicks to the navigator.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are tagged views that receive click listeners.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Each callback number matches the bindings slot of the view it goes on. For example,
     * mCallback7 is attached to csBankAccount, which came from bindings[7].
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the highest slot, 8, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentSettingBinding constructor.
        super(bindingComponent, root, 0
            , (com.alviria.ui.setting.SettingItemView) bindings[7]
            , (com.alviria.ui.setting.SettingItemView) bindings[6]
            , (com.alviria.ui.setting.SettingItemView) bindings[2]
            , (com.alviria.ui.setting.SettingItemView) bindings[5]
            , (com.alviria.ui.setting.SettingItemView) bindings[4]
            , (com.alviria.ui.setting.SettingItemView) bindings[8]
            , (com.alviria.ui.setting.SettingItemView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags of the views now held in fields, leaving their tag slots free for other
        // code.
        this.csBankAccount.setTag(null);
        this.csBusinessDetail.setTag(null);
        this.csEmail.setTag(null);
        this.csHomeAddress.setTag(null);
        this.csMobileNumber.setTag(null);
        this.csNotification.setTag(null);
        this.csPassword.setTag(null);
        this.imgBack.setTag(null);
        // bindings[0] is the root LinearLayout. It is not passed to the superclass and stays a
        // private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alviria.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.alviria.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.alviria.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.alviria.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.alviria.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.alviria.generated.callback.OnClickListener(this, 8);
        // Only marks 0x2 and requests a rebind. The listeners are attached later, in
        // executeBindings, not here.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright instead of OR-ing it in. A pending 0x1 is discarded, which changes
     * nothing because executeBindings tests only 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set: after construction, after invalidateAll and after
     * setSettingViewModel, until executeBindings clears the flags.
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
     * Routes variable id 47 to setSettingViewModel and returns false for any other id, setting
     * nothing. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setSettingViewModel((com.alviria.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, notifies observers of id 47 and requests a rebind.
     * executeBindings reacts only to 0x2, so this rebind attaches nothing. Clicks still see the
     * new model because each one reads mSettingViewModel when it happens.
     */
    @Override
    public void setSettingViewModel(@Nullable com.alviria.ui.setting.SettingViewModel SettingViewModel) {
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is no field
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a flag raised while bindings run is kept
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // With dirtyFlags 0x2 after invalidateAll, 0x2 & 0x2 is nonzero and all eight views
            // get their listeners. With only 0x1 set, the test gives 0 and nothing is reattached.
            this.csBankAccount.setOnClickListener(mCallback7);
            this.csBusinessDetail.setOnClickListener(mCallback6);
            this.csEmail.setOnClickListener(mCallback2);
            this.csHomeAddress.setOnClickListener(mCallback5);
            this.csMobileNumber.setOnClickListener(mCallback4);
            this.csNotification.setOnClickListener(mCallback8);
            this.csPassword.setOnClickListener(mCallback3);
            this.imgBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // Source 1 is imgBack's callback. Sources 2 to 8 belong, in order, to email, password,
            // mobile number, home address, business detail, bank account and notification. A
            // sourceId outside 1 to 8 matches no case and the click is ignored.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
                if (settingViewModel != null) {
                    com.alviria.ui.setting.SettingNavigator settingViewModelNavigator = settingViewModel.getNavigator();
                    if (settingViewModelNavigator != null) {
                        settingViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
                if (settingViewModel != null) {
                    com.alviria.ui.setting.SettingNavigator settingViewModelNavigator = settingViewModel.getNavigator();
                    if (settingViewModelNavigator != null) {
                        settingViewModelNavigator.onEmailButtonClicked();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.alviria.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
                if (settingViewModel != null) {
                    com.alviria.ui.setting.SettingNavigator settingViewModelNavigator = settingViewModel.getNavigator();
                    if (settingViewModelNavigator != null) {
                        settingViewModelNavigator.onChangePasswordClicked();
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.alviria.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
                if (settingViewModel != null) {
                    com.alviria.ui.setting.SettingNavigator settingViewModelNavigator = settingViewModel.getNavigator();
                    if (settingViewModelNavigator != null) {
                        settingViewModelNavigator.onChangeNumberClicked();
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.alviria.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
                if (settingViewModel != null) {
                    com.alviria.ui.setting.SettingNavigator settingViewModelNavigator = settingViewModel.getNavigator();
                    if (settingViewModelNavigator != null) {
                        settingViewModelNavigator.onChangeAddressClicked();
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.alviria.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
                if (settingViewModel != null) {
                    com.alviria.ui.setting.SettingNavigator settingViewModelNavigator = settingViewModel.getNavigator();
                    if (settingViewModelNavigator != null) {
                        settingViewModelNavigator.onChangeBusinessDetailClicked();
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.alviria.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
                if (settingViewModel != null) {
                    com.alviria.ui.setting.SettingNavigator settingViewModelNavigator = settingViewModel.getNavigator();
                    if (settingViewModelNavigator != null) {
                        settingViewModelNavigator.onChangeBankDetailClicked();
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.alviria.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
                if (settingViewModel != null) {
                    com.alviria.ui.setting.SettingNavigator settingViewModelNavigator = settingViewModel.getNavigator();
                    if (settingViewModelNavigator != null) {
                        settingViewModelNavigator.onManageNotificationClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
