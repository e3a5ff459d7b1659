/*
 * Connects the statements-list screen's views to a StatementsListViewModel and turns taps on the
 * back image and the two date texts into navigator calls. Construction maps the layout into an
 * array of views, hands them to the base class, builds three click callbacks with ids 1 to 3, and
 * then calls invalidateAll. That sets dirty bit 0x2, so the first executeBindings pass attaches
 * the callbacks to their views. Setting a view model only sets bit 0x1 and requests a rebind. Each
 * click reads the view model field at the moment of the tap and asks it for its navigator.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_statements_list to a StatementsListViewModel; routes the back and date clicks to the navigator.
 */
public class FragmentStatementsListBindingImpl extends FragmentStatementsListBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are tagged views that receive click listeners; slots 4 to 6 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number given to each id is its index in the array from mapBindings; here
        // R.id.shimmer_statement lands at index 4, which the constructor casts to
        // ShimmerFrameLayout.
        sViewsWithIds.put(R.id.shimmer_statement, 4);
        sViewsWithIds.put(R.id.txt_report_not, 5);
        sViewsWithIds.put(R.id.rv_statement, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Each callback stays bound to one view for the life of the binding, because executeBindings
     * attaches them once.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public FragmentStatementsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the highest slot, 6, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root LinearLayout; a wrong slot number in sViewsWithIds would surface
     * here as a ClassCastException.
     */
    private FragmentStatementsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentStatementsListBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the clickable views once mapBindings has placed them in the array.
        this.imgBack.setTag(null);
        this.txtDateForm.setTag(null);
        this.txtDateTo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alviria.generated.callback.OnClickListener(this, 3);
        // Comes after the callbacks are built, so the pass it requests has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: executeBindings acts only on 0x2, and bit 0x1 changes
                // no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the id that setStatementsListViewModel also passes to notifyPropertyChanged; any
        // other id returns false and leaves the field unchanged.
        if (49 == variableId) {
            // An object of another type throws ClassCastException here.
            setStatementsListViewModel((com.alviria.ui.statements_list.StatementsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementsListViewModel(@Nullable com.alviria.ui.statements_list.StatementsListViewModel StatementsListViewModel) {
        this.mStatementsListViewModel = StatementsListViewModel;
        synchronized(this) {
            // ORs so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a flag set by another thread after this
        // point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgBack.setOnClickListener(mCallback1);
            this.txtDateForm.setOnClickListener(mCallback2);
            this.txtDateTo.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // Source 1 is imgBack, 2 is txtDateForm and 3 is txtDateTo, matching the ids given to
            // mCallback1 to mCallback3.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.statements_list.StatementsListViewModel statementsListViewModel = mStatementsListViewModel;
                if (statementsListViewModel != null) {
                    com.alviria.ui.statements_list.StatementsListNavigator statementsListViewModelNavigator = statementsListViewModel.getNavigator();
                    if (statementsListViewModelNavigator != null) {
                        statementsListViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
            // Note that the From label calls onFromDateClicked.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.statements_list.StatementsListViewModel statementsListViewModel = mStatementsListViewModel;
                if (statementsListViewModel != null) {
                    com.alviria.ui.statements_list.StatementsListNavigator statementsListViewModelNavigator = statementsListViewModel.getNavigator();
                    if (statementsListViewModelNavigator != null) {
                        statementsListViewModelNavigator.onFromDateClicked();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.alviria.ui.statements_list.StatementsListViewModel statementsListViewModel = mStatementsListViewModel;
                if (statementsListViewModel != null) {
                    com.alviria.ui.statements_list.StatementsListNavigator statementsListViewModelNavigator = statementsListViewModel.getNavigator();
                    if (statementsListViewModelNavigator != null) {
                        statementsListViewModelNavigator.onToDateClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statementsListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
