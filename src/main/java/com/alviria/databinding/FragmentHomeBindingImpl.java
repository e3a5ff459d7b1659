/*
 * Binds the home layout to its view model. The public constructor has mapBindings walk the view
 * tree into a four-slot array, placing the three views named in sViewsWithIds, and passes them to
 * the parent constructor. The setter, invalidateAll, hasPendingBindings and executeBindings share
 * a single dirty-flag word, guarded by synchronized(this). Nothing in the layout is
 * expression-bound, so executeBindings only reads and clears that word, and setting a new view
 * model changes no view.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_home to a HomeViewModel.
 * It has no bound expressions: slots 1 to 3 are found by id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array mapBindings fills; the parent
        // constructor's casts depend on these indexes, e.g. rvTransaction at 3 is cast to
        // CarouselView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtBusinessName, 1);
        sViewsWithIds.put(R.id.progressHome, 2);
        sViewsWithIds.put(R.id.rvTransaction, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the highest slot, 3, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentHomeBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (com.alviria.custom_view.carouselview.CarouselView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so after this the word is exactly 0x1. This replaces
                // the all-ones value the field starts with, because its initializer runs before
                // this constructor body.
                mDirtyFlags = 0x1L;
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
        if (31 == variableId) {
            setHomeViewModel((com.alviria.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.alviria.ui.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            // Copying then clearing inside the lock lets a setter that runs during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
    flag mapping end*/
}
