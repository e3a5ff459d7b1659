/*
 * Ties the face lock layout to a FaceLockViewModel by routing taps on three views to navigator
 * methods. The constructor maps the layout into four slots without an id table. It then creates
 * three listeners with source ids 1 to 3 and calls invalidateAll. The next executeBindings pass
 * takes and clears mDirtyFlags under the instance lock and attaches the listeners. On each click,
 * the model and its navigator are fetched first, and then the call is chosen by source id.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_face_lock to a FaceLockViewModel.
 * Slots 1 to 3 are the tagged views whose clicks go to the navigator.
 */
public class FragmentFaceLockBindingImpl extends FragmentFaceLockBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is looked up by id; mapBindings finds all three views by their
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Each listener carries its own source id, so all three can share the one handler.
     */
    private final View.OnClickListener mCallback3;

    public FragmentFaceLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the highest slot, 3, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFaceLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentFaceLockBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that marked these views for mapping.
        this.imgBack.setTag(null);
        this.txtEnable.setTag(null);
        this.txtSkip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alviria.generated.callback.OnClickListener(this, 3);
        // Starts the first bind pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so a pending 0x1 is dropped; executeBindings only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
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
        // 26 is the id that setFaceLockViewModel notifies; any other id returns false and changes
        // nothing.
        if (26 == variableId) {
            setFaceLockViewModel((com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceLockViewModel(@Nullable com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel FaceLockViewModel) {
        // Clicks use the new model at once, since the handler reads this field on every tap.
        this.mFaceLockViewModel = FaceLockViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 26 are told before the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only under 0x2, which invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            // The source ids are 1 for back, 2 for enable and 3 for skip, matching the switch
            // below.
            this.imgBack.setOnClickListener(mCallback1);
            this.txtEnable.setOnClickListener(mCallback2);
            this.txtSkip.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model and its navigator are read at click time; a null one makes the
        // click a no-op.
        com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel faceLockViewModel = mFaceLockViewModel;
        // Returning before the switch means a missing model or navigator ends every source id with
        // no call.
        if (faceLockViewModel == null) {
            return;
        }
        com.alviria.ui.pin_pattern_lock.facelock.FaceLockNavigator navigator = faceLockViewModel.getNavigator();
        if (navigator == null) {
            return;
        }
        // Example: a tap on txtSkip arrives with sourceId 3 and calls onSkipButtonClicked; an id
        // outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                navigator.onBackButtonClicked();
                break;
            }
            case 2: {
                navigator.onEnableButtonClicked();
                break;
            }
            case 3: {
                navigator.onSkipButtonClicked();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faceLockViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
