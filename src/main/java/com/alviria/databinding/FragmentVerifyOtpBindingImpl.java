/*
 * Connects the inflated fragment_verify_otp views to a VerifyOtpViewModel and turns two view
 * clicks into navigator calls. The constructor has mapBindings fill an eight-slot array, hands the
 * views to the parent, creates one click callback per source id and calls invalidateAll. The
 * binding pass that follows attaches the callbacks. mDirtyFlags, guarded by synchronized(this), is
 * the state shared by the setter, hasPendingBindings and executeBindings.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Binds R.layout.fragment_verify_otp to a VerifyOtpViewModel.
 * Slots 1 to 2 are the tagged views whose clicks go to the navigator.
 * Slots 3 to 7 are found by id only.
 */
public class FragmentVerifyOtpBindingImpl extends FragmentVerifyOtpBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the view with this id into bindings[3], which the constructor passes on
        // as txtOtp.
        sViewsWithIds.put(R.id.txtOtp, 3);
        sViewsWithIds.put(R.id.txtOtpNumber, 4);
        sViewsWithIds.put(R.id.edtOtp, 5);
        sViewsWithIds.put(R.id.progressOtp, 6);
        sViewsWithIds.put(R.id.lbOtp, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Source id 2 wraps this binding, so a click on txtEdit calls _internalCallbackOnClick(2,
     * view).
     */
    private final View.OnClickListener mCallback2;

    public FragmentVerifyOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the highest slot, 7, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the FragmentVerifyOtpBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.alviria.custom_view.LoadingButton) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view for slot 1. txtEdit's tag is
        // cleared the same way on the next line.
        this.imgBack.setTag(null);
        this.txtEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.alviria.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alviria.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; no work is lost because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, or from any setter call, until executeBindings takes
            // and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the verifyOtpViewModel variable id. Any other id returns false, telling the caller
        // this layout has no such variable, and an object of another type passed with id 53 fails
        // the cast.
        if (53 == variableId) {
            setVerifyOtpViewModel((com.alviria.ui.signup.verify_otp.VerifyOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyOtpViewModel(@Nullable com.alviria.ui.signup.verify_otp.VerifyOtpViewModel VerifyOtpViewModel) {
        this.mVerifyOtpViewModel = VerifyOtpViewModel;
        synchronized(this) {
            // Example: if the model is set before the first pass, the flags become 0x2 | 0x1 = 0x3
            // and that pass attaches the listeners. If it is set later, only 0x1 is set and the
            // pass changes no view, yet the new model still takes effect because clicks read the
            // field.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property-changed callbacks registered on this binding that variable 53
        // changed.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the
        // parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during the pass
            // marks them for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only under 0x2, which invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgBack.setOnClickListener(mCallback1);
            this.txtEdit.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model and its navigator are read at click time; a null one makes the
        // click a no-op.
        com.alviria.ui.signup.verify_otp.VerifyOtpViewModel verifyOtpViewModel = mVerifyOtpViewModel;
        if (verifyOtpViewModel == null) {
            return;
        }
        // The navigator is fetched once and then used for whichever source id arrived.
        com.alviria.ui.signup.verify_otp.VerifyOtpNavigator navigator = verifyOtpViewModel.getNavigator();
        if (navigator == null) {
            return;
        }
        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                navigator.onBackButtonClicked();
                break;
            }
            case 2: {
                navigator.onEditButtonClicked();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifyOtpViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
