/*
 * Connects the activities layout to an ActivitiesViewModel and turns clicks on the clear, search
 * and archive views into navigator calls. The public constructor lets mapBindings fill a 13-slot
 * array from the inflated tree. The private constructor casts the slots into the base class
 * fields, clears the binding tags, creates three OnClickListener objects with source ids 1 to 3,
 * and ends with invalidateAll. mDirtyFlags, guarded by synchronizing on this binding, uses bit 0x1
 * for the view model and bit 0x2 for invalidateAll. executeBindings attaches the listeners only
 * when 0x2 is set, and _internalCallbackOnClick looks up the view model and its navigator at click
 * time.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_activities to an ActivitiesViewModel; routes the search, clear-search and archive clicks to the navigator.
 */
public class FragmentActivitiesBindingImpl extends FragmentActivitiesBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are tagged views that receive click listeners; slots 4 to 12 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 4);
        sViewsWithIds.put(R.id.txt_online, 5);
        sViewsWithIds.put(R.id.txt_cash, 6);
        sViewsWithIds.put(R.id.txt_archive_filter, 7);
        sViewsWithIds.put(R.id.progress_archive, 8);
        sViewsWithIds.put(R.id.shimmer_report, 9);
        sViewsWithIds.put(R.id.txt_report_not, 10);
        sViewsWithIds.put(R.id.rv_report_list, 11);
        sViewsWithIds.put(R.id.progress_activites, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public FragmentActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the highest slot, 12, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the slots: 0 is the root, 1 imgCancel, 2 imgSearch, 3 txtArchive, and 4 to 12
     * come from sViewsWithIds, so bindings[12] is progressActivites and bindings[8] is
     * progressArchive.
     */
    private FragmentActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentActivitiesBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // These views carried binding tags only so that mapBindings could place them in slots 1 to
        // 3; clearing the tags restores them to untagged views.
        this.imgCancel.setTag(null);
        this.imgSearch.setTag(null);
        this.txtArchive.setTag(null);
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
        // Id 3 is the same value the setter passes to notifyPropertyChanged. Any other id returns
        // false so the caller knows the variable was not taken. An object of another type with id
        // 3 throws ClassCastException.
        if (3 == variableId) {
            setActivitiesViewModel((com.alviria.ui.activity.ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivitiesViewModel(@Nullable com.alviria.ui.activity.ActivitiesViewModel ActivitiesViewModel) {
        // The field is written before any rebind, so a click that arrives afterwards already sees
        // the new model even though no view is updated for bit 0x1.
        this.mActivitiesViewModel = ActivitiesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // After only setActivitiesViewModel they are 0x1 and nothing is attached again,
            // because the listeners look up the model when clicked.
            this.imgCancel.setOnClickListener(mCallback1);
            this.imgSearch.setOnClickListener(mCallback2);
            this.txtArchive.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // Source id 1 belongs to mCallback1, the listener on imgCancel.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.activity.ActivitiesViewModel activitiesViewModel = mActivitiesViewModel;
                if (activitiesViewModel != null) {
                    // The navigator is fetched on every click, so a navigator assigned after
                    // binding is still used.
                    com.alviria.ui.activity.ActivitiesNavigator activitiesViewModelNavigator = activitiesViewModel.getNavigator();
                    if (activitiesViewModelNavigator != null) {
                        activitiesViewModelNavigator.onCancelButtonClicked();
                    }
                }
                break;
            }
            // Source id 2 belongs to mCallback2 on imgSearch.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.activity.ActivitiesViewModel activitiesViewModel = mActivitiesViewModel;
                if (activitiesViewModel != null) {
                    com.alviria.ui.activity.ActivitiesNavigator activitiesViewModelNavigator = activitiesViewModel.getNavigator();
                    if (activitiesViewModelNavigator != null) {
                        activitiesViewModelNavigator.onSearchButtonClicked();
                    }
                }
                break;
            }
            // Source id 3 belongs to mCallback3 on txtArchive, not on txtArchiveFilter.
            case 3: {
                // localize variables for thread safety
                com.alviria.ui.activity.ActivitiesViewModel activitiesViewModel = mActivitiesViewModel;
                if (activitiesViewModel != null) {
                    com.alviria.ui.activity.ActivitiesNavigator activitiesViewModelNavigator = activitiesViewModel.getNavigator();
                    if (activitiesViewModelNavigator != null) {
                        activitiesViewModelNavigator.onArchiveButtonClicked();
                    }
                }
                // Each case breaks, so one click calls exactly one navigator method, and an id
                // with no case is ignored.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activitiesViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
