/*
 * Connects a ReportViewModel to the report screen by attaching three click listeners and
 * forwarding each click to the view model's navigator. The constructor maps the inflated tree into
 * a nine-slot array and hands the slots to the parent as typed views. It then clears the clickable
 * views' tags, creates the callbacks and calls invalidateAll. invalidateAll sets dirty bit 0x2,
 * and the next executeBindings pass attaches the listeners. Setting the view model only sets bit
 * 0x1, which executeBindings never tests, because each click reads mReportViewModel at the moment
 * it happens.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_report to a ReportViewModel; routes the date and report type clicks to the navigator.
 */
public class FragmentReportBindingImpl extends FragmentReportBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts; mapBindings receives it as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are tagged views that receive click listeners; slots 4 to 8 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps an untagged view's id to its slot: R.id.rv_filter_list lands in bindings[4], which
        // the constructor passes on as rvFilterList.
        sViewsWithIds.put(R.id.rv_filter_list, 4);
        sViewsWithIds.put(R.id.group_report, 5);
        sViewsWithIds.put(R.id.img_report, 6);
        sViewsWithIds.put(R.id.rv_report, 7);
        sViewsWithIds.put(R.id.lb_search, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public FragmentReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the highest slot, 8, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentReportBinding constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.alviria.custom_view.LoadingButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags of the three clickable views in slots 1 to 3 once mapBindings has used
        // them to find these views.
        this.txtDateForm.setTag(null);
        this.txtDateTo.setTag(null);
        this.txtReport.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // listeners: the second argument is the sourceId handled in _internalCallbackOnClick.
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alviria.generated.callback.OnClickListener(this, 3);
        // Runs after the three callbacks exist and after the all-ones field initializer has run;
        // it replaces the flags with 0x2 and requests the first pass, which attaches the
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; a dropped 0x1 changes
                // nothing, since executeBindings only checks 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after setReportViewModel alone this stays true until the next
            // executeBindings pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is this layout's id for the reportViewModel variable. A value of another type under
        // 45 throws ClassCastException at the cast, and any other id returns false without
        // touching the binding.
        if (45 == variableId) {
            setReportViewModel((com.alviria.ui.report.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportViewModel(@Nullable com.alviria.ui.report.ReportViewModel ReportViewModel) {
        // Assigned before the flag is raised, so the pass and any click that follow see the new
        // view model.
        this.mReportViewModel = ReportViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for property 45 that the view model
        // changed.
        notifyPropertyChanged(45);
        // Schedules a pass; with only 0x1 set, executeBindings does nothing beyond clearing the
        // flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 local field count passed to the parent constructor,
        // so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the same lock the setters use, so a bit set during
        // the pass stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the pass that invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {

            // Trace: right after construction dirtyFlags is 0x2, and 0x2 & 0x2 is nonzero, so all
            // three listeners are set. A later pass with only 0x1 gives 0x1 & 0x2 = 0 and skips
            // this block.
            this.txtDateForm.setOnClickListener(mCallback1);
            this.txtDateTo.setOnClickListener(mCallback2);
            this.txtReport.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model or a null navigator makes the click do nothing.
        switch(sourceId) {
            // Source 1 is mCallback1, attached to txtDateForm, and opens the from-date choice.
            case 1: {
                // localize variables for thread safety
                com.alviria.ui.report.ReportViewModel reportViewModel = mReportViewModel;
                if (reportViewModel != null) {
                    com.alviria.ui.report.ReportNavigator reportViewModelNavigator = reportViewModel.getNavigator();
                    if (reportViewModelNavigator != null) {
                        reportViewModelNavigator.onFromDateClicked();
                    }
                }
                break;
            }
            // Source 2 is mCallback2, attached to txtDateTo.
            case 2: {
                // localize variables for thread safety
                com.alviria.ui.report.ReportViewModel reportViewModel = mReportViewModel;
                if (reportViewModel != null) {
                    com.alviria.ui.report.ReportNavigator reportViewModelNavigator = reportViewModel.getNavigator();
                    if (reportViewModelNavigator != null) {
                        reportViewModelNavigator.onToDateClicked();
                    }
                }
                break;
            }
            // Source 3 is mCallback3, attached to txtReport; a sourceId outside 1 to 3 matches no
            // case, and the click is ignored.
            case 3: {
                // localize variables for thread safety
                com.alviria.ui.report.ReportViewModel reportViewModel = mReportViewModel;
                if (reportViewModel != null) {
                    com.alviria.ui.report.ReportNavigator reportViewModelNavigator = reportViewModel.getNavigator();
                    if (reportViewModelNavigator != null) {
                        reportViewModelNavigator.onTypeOfReportClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
