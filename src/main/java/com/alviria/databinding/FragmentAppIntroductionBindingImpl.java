package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_app_introduction to a AppIntroductionViewModel.
 * Slot 1 is the tagged view whose clicks go to the navigator.
 */
public class FragmentAppIntroductionBindingImpl extends FragmentAppIntroductionBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentAppIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: the highest slot, 1, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAppIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentAppIntroductionBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.txtGetStarted.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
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
        if (5 == variableId) {
            setAppIntroductionViewModel((com.alviria.ui.app_intro.AppIntroductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppIntroductionViewModel(@Nullable com.alviria.ui.app_intro.AppIntroductionViewModel AppIntroductionViewModel) {
        this.mAppIntroductionViewModel = AppIntroductionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        // The listeners are attached only under 0x2, which invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txtGetStarted.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model and its navigator are read at click time; a null one makes the
        // click a no-op.
        com.alviria.ui.app_intro.AppIntroductionViewModel appIntroductionViewModel = mAppIntroductionViewModel;
        if (appIntroductionViewModel == null) {
            return;
        }
        com.alviria.ui.app_intro.AppIntroductionNavigator navigator = appIntroductionViewModel.getNavigator();
        if (navigator == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                navigator.onGetStartedClicked();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appIntroductionViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
