/*
 * Connects the account layout to an AccountViewModel and turns three clicks into navigator calls.
 * The public constructor lets mapBindings fill an 11-slot array from the inflated tree; the
 * private constructor casts those slots into the base class fields, clears the binding tags,
 * creates three OnClickListener objects with source ids 1 to 3, and calls invalidateAll.
 * mDirtyFlags is guarded by synchronizing on this binding: bit 0x1 is raised by the view model
 * setter and bit 0x2 by invalidateAll. executeBindings copies and clears the bits and attaches the
 * listeners only when 0x2 is set. Each listener later calls back into _internalCallbackOnClick,
 * which reads the current view model and navigator at click time.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_account to an AccountViewModel; routes the settings, withdraw and make payment clicks to the navigator.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are tagged views that receive click listeners; slots 4 to 10 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.txt_total_balance, 5);
        sViewsWithIds.put(R.id.shimmer_account, 6);
        sViewsWithIds.put(R.id.shimmer_withdraw, 7);
        sViewsWithIds.put(R.id.txt_report_not, 8);
        sViewsWithIds.put(R.id.rv_withdraw_list, 9);
        sViewsWithIds.put(R.id.const_maintenance, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the highest slot, 10, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the slots: 0 is the root, 1 imgSetting, 2 cardWithdraw, 3 cardMakePayment, and 4
     * to 10 come from sViewsWithIds, so bindings[10] is constMaintenance.
     */
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentAccountBinding constructor.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // These views carried binding tags only so that mapBindings could place them in slots 1 to
        // 3; clearing the tags restores them to untagged views.
        this.cardMakePayment.setTag(null);
        this.cardWithdraw.setTag(null);
        this.imgSetting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alviria.generated.callback.OnClickListener(this, 3);
        // Must run last: it raises 0x2, so the first binding pass attaches the listeners even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR, so any pending 0x1 bit is dropped;
                // executeBindings does nothing with 0x1, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor body runs, the field holds all bits set; afterwards any set
            // bit means a pass is pending until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same value the setter passes to notifyPropertyChanged. Any other id returns
        // false so the caller knows the variable was not taken. An object of another type with id
        // 2 throws ClassCastException.
        if (2 == variableId) {
            setAccountViewModel((com.alviria.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(@Nullable com.alviria.ui.account.AccountViewModel AccountViewModel) {
        // The field is written before any rebind, so a click that arrives afterwards already sees
        // the new model even though no view is updated for bit 0x1.
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it immediately, so several setter calls
        // can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running at the same
            // time raises bits for the next pass instead of having them wiped after being read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after invalidateAll the flags are 0x2 and all three listeners are set.
            // After only setAccountViewModel they are 0x1 and nothing is attached again, because
            // the listeners look up the model when clicked.
            this.cardMakePayment.setOnClickListener(mCallback3);
            this.cardWithdraw.setOnClickListener(mCallback2);
            this.imgSetting.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // Source id 1 belongs to mCallback1, the listener on imgSetting.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.account.AccountViewModel accountViewModel = mAccountViewModel;
                if (accountViewModel != null) {
                    // The navigator is fetched on every click, so a navigator assigned after
                    // binding is still used.
                    com.alviria.ui.account.AccountNavigator accountViewModelNavigator = accountViewModel.getNavigator();
                    if (accountViewModelNavigator != null) {
                        accountViewModelNavigator.onSettingButtonClicked();
                    }
                }
                break;
            }
            // Source id 2 belongs to mCallback2 on cardWithdraw; the ids follow the listener
            // numbering, not the field order.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.account.AccountViewModel accountViewModel = mAccountViewModel;
                if (accountViewModel != null) {
                    com.alviria.ui.account.AccountNavigator accountViewModelNavigator = accountViewModel.getNavigator();
                    if (accountViewModelNavigator != null) {
                        accountViewModelNavigator.onWithdrawButtonClicked();
                    }
                }
                break;
            }
            // Source id 3 belongs to mCallback3 on cardMakePayment; any other id matches no case
            // and the click is ignored.
            case 3: {
                // localize variables for thread safety
                com.alviria.ui.account.AccountViewModel accountViewModel = mAccountViewModel;
                if (accountViewModel != null) {
                    com.alviria.ui.account.AccountNavigator accountViewModelNavigator = accountViewModel.getNavigator();
                    if (accountViewModelNavigator != null) {
                        accountViewModelNavigator.onMakePaymentButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
