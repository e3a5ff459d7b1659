/*
 * Concrete binding for the service-charge tip layout that maps views but binds no values. The
 * static sViewsWithIds table gives each view id a slot. mapBindings fills an eight-slot array from
 * the root, and the private constructor hands slots 1 to 7 to the base class. The dirty-flag cycle
 * still runs: invalidateAll sets the single flag and requests a rebind, and executeBindings then
 * only clears it.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.layout_service_charge_tip; the layout declares no variables.
 */
public class LayoutServiceChargeTipBindingImpl extends LayoutServiceChargeTipBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are found by id; no view is tagged.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the bindings[] index read in the private constructor; for
        // example, img_back at 1 becomes imgBack.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_amount, 3);
        sViewsWithIds.put(R.id.txt_percentage, 4);
        sViewsWithIds.put(R.id.edt_amount, 5);
        sViewsWithIds.put(R.id.card_make_payment, 6);
        sViewsWithIds.put(R.id.txt_make_payment, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings has to run before any constructor body, so it is computed inside the this(...)
     * argument list.
     */
    public LayoutServiceChargeTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the highest slot, 7, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; slot 0 is the root and slots 1 to 7 are the views listed in the
     * static table.
     */
    private LayoutServiceChargeTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the LayoutServiceChargeTipBinding constructor.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The cast fails if this layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups for that view return this
        // instance.
        setRootTag(root);
        // Sets the dirty flag once so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings clears the flags; mDirtyFlags starts as all ones, and
     * invalidateAll narrows it to 0x1.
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
     * Returns false for every id, which tells the caller the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a concurrent invalidation either lands before
     * the read or stays pending for the next pass; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
