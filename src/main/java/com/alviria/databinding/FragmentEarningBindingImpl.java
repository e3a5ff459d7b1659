/*
 * Connects the earning layout to an EarningViewModel by turning taps on two views into navigator
 * calls. The constructor maps the layout's views into a slot array and hands them to the parent.
 * It then creates one listener per clickable view and calls invalidateAll so the next bind pass
 * attaches them. mDirtyFlags, guarded by the instance lock, records changes between a setter and
 * executeBindings, which reads and clears it in one step. Clicks arrive at
 * _internalCallbackOnClick with the listener's source id, and the current model is read only then,
 * so a model set after the listeners are attached is still used.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_earning to an EarningViewModel; routes the settings and view-all clicks to the navigator.
 */
public class FragmentEarningBindingImpl extends FragmentEarningBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 are tagged views that receive click listeners; slots 3 to 13 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to the bindings array index that mapBindings fills for it.
        sViewsWithIds.put(R.id.rv_filter, 3);
        sViewsWithIds.put(R.id.shimmer_earning, 4);
        sViewsWithIds.put(R.id.txt_report_not, 5);
        sViewsWithIds.put(R.id.txt_sales, 6);
        sViewsWithIds.put(R.id.txt_same_last_week, 7);
        sViewsWithIds.put(R.id.rv_earning_transaction, 8);
        sViewsWithIds.put(R.id.card_sales_overview, 9);
        sViewsWithIds.put(R.id.bar_chart, 10);
        sViewsWithIds.put(R.id.group_earning, 11);
        sViewsWithIds.put(R.id.txt_statements, 12);
        sViewsWithIds.put(R.id.rv_statement, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Both listeners are created once and reused on every bind pass.
     */
    private final View.OnClickListener mCallback2;

    /**
     * root is the root view of the inflated fragment_earning layout.
     */
    public FragmentEarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the highest slot, 13, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so bindings is always the array that mapBindings built for this layout.
     */
    private FragmentEarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentEarningBinding constructor.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that marked these views for mapping.
        this.imgSetting.setTag(null);
        this.txtStatementsViewAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        // Sets the flag that makes the first executeBindings attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR, so a pending 0x1 is dropped; executeBindings acts only
                // on 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which runs outside this lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the same id that setEarningViewModel notifies. Any other id returns false and
        // leaves the model untouched.
        if (24 == variableId) {
            setEarningViewModel((com.alviria.ui.earnings.EarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEarningViewModel(@Nullable com.alviria.ui.earnings.EarningViewModel EarningViewModel) {
        // Clicks use the new model at once, since the click handler reads this field on every tap.
        this.mEarningViewModel = EarningViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 24 are told before the rebind is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields (local field count 0), so no field
        // change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits that a setter sets during
            // this pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // imgSetting sends source id 1 and txtStatementsViewAll sends id 2, matching the cases
            // in _internalCallbackOnClick.
            this.imgSetting.setOnClickListener(mCallback1);
            this.txtStatementsViewAll.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // Example: a tap on the settings icon arrives with sourceId 1 and calls
            // onSettingButtonClicked on the navigator of the current model.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.earnings.EarningViewModel earningViewModel = mEarningViewModel;
                if (earningViewModel != null) {
                    // The navigator is fetched on each click, so a navigator replaced after
                    // binding is picked up.
                    com.alviria.ui.earnings.EarningNavigator earningViewModelNavigator = earningViewModel.getNavigator();
                    if (earningViewModelNavigator != null) {
                        earningViewModelNavigator.onSettingButtonClicked();
                    }
                }
                break;
            }
            // Example: a tap on the statements view-all text arrives with sourceId 2 and calls
            // onViewAllButtonClicked.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.earnings.EarningViewModel earningViewModel = mEarningViewModel;
                if (earningViewModel != null) {
                    com.alviria.ui.earnings.EarningNavigator earningViewModelNavigator = earningViewModel.getNavigator();
                    if (earningViewModelNavigator != null) {
                        earningViewModelNavigator.onViewAllButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): earningViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
