/*
 * Links the inflated fragment_view_report views to a ViewReportViewModel and sends the back-image
 * click to its navigator. The constructor lets mapBindings fill a sixteen-slot array, passes the
 * views to the parent in its parameter order, creates one click callback and calls invalidateAll.
 * The pass that follows attaches the callback. After that, only the view-model setter touches
 * mDirtyFlags, and the passes it triggers change no view. Clicks read the current view-model field
 * each time.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_view_report to a ViewReportViewModel; routes the back click to the navigator.
 */
public class FragmentViewReportBindingImpl extends FragmentViewReportBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 1 are tagged views that receive click listeners; slots 2 to 15 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the view with R.id.txt_report_date into bindings[2], which reaches the
        // parent as txtReportDate.
        sViewsWithIds.put(R.id.txt_report_date, 2);
        sViewsWithIds.put(R.id.txt_gross_sales, 3);
        sViewsWithIds.put(R.id.txt_gross_sales_value, 4);
        sViewsWithIds.put(R.id.txt_refund, 5);
        sViewsWithIds.put(R.id.txt_refund_value, 6);
        sViewsWithIds.put(R.id.txt_net_sales, 7);
        sViewsWithIds.put(R.id.txt_net_sales_value, 8);
        sViewsWithIds.put(R.id.txt_total_transaction, 9);
        sViewsWithIds.put(R.id.txt_total_transaction_value, 10);
        // rv_summary and progress_summary sit in slots 11 and 12 and are handed to the parent as
        // rvSummary and progressSummary.
        sViewsWithIds.put(R.id.rv_summary, 11);
        sViewsWithIds.put(R.id.progress_summary, 12);
        sViewsWithIds.put(R.id.txt_report_not, 13);
        sViewsWithIds.put(R.id.rv_report_list, 14);
        sViewsWithIds.put(R.id.progress_report, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentViewReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the highest slot, 15, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentViewReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentViewReportBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that mapBindings used to place imgBack in slot 1.
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so it can be found from that view later.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, because the pass it requests attaches that callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; nothing is lost, because executeBindings acts only
                // on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, or from a setter call, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the viewReportViewModel variable id, unlike the 53 used by the code-verification
        // bindings. Other ids return false, and an object of the wrong type passed with id 54
        // fails the cast.
        if (54 == variableId) {
            setViewReportViewModel((com.alviria.ui.report.view_report.ViewReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewReportViewModel(@Nullable com.alviria.ui.report.view_report.ViewReportViewModel ViewReportViewModel) {
        this.mViewReportViewModel = ViewReportViewModel;
        synchronized(this) {
            // Example: a setter call after the first pass leaves the flags at 0x1, so the next
            // pass attaches nothing new. The back click still sees the new model because it reads
            // the field.
            mDirtyFlags |= 0x1L;
        }
        // Tells the callbacks registered on this binding that variable 54 changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the local field count of 0 passed to the
        // parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during the pass
            // marks the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // Only source id 1 exists here, so any other id matches no case and does nothing.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.report.view_report.ViewReportViewModel viewReportViewModel = mViewReportViewModel;
                // The local copy keeps the null check and the getNavigator call on the same
                // instance, even if the setter runs meanwhile.
                if (viewReportViewModel != null) {
                    com.alviria.ui.report.view_report.ViewReportNavigator viewReportViewModelNavigator = viewReportViewModel.getNavigator();
                    if (viewReportViewModelNavigator != null) {
                        viewReportViewModelNavigator.onBackButtonClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewReportViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
