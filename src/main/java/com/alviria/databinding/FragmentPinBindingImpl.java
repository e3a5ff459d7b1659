/*
 * Connects the PIN screen's layout to a PinViewModel with a single click hook: taps on imgBack
 * reach the view model's navigator as onBackButtonClicked. The constructor resolves 31 views
 * through mapBindings, passes every one except the root to the superclass, builds one listener and
 * calls invalidateAll. The next executeBindings pass then attaches that listener. The digit
 * buttons, their frames and the two RecyclerViews are only exposed as fields; nothing in this
 * class attaches handlers to them.
 */
package com.alviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alviria.R;

/**
 * Implements Listener even though only one source id, 1, is ever created.
 */
public class FragmentPinBindingImpl extends FragmentPinBinding implements com.alviria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 30 come from view ids. Slot 0 is the root, and slot 1 is the only other
        // tagged view, imgBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_sub_title, 3);
        sViewsWithIds.put(R.id.rvPin, 4);
        sViewsWithIds.put(R.id.numpad, 5);
        sViewsWithIds.put(R.id.rv_passcode_selection, 6);
        sViewsWithIds.put(R.id.frameBtn1, 7);
        sViewsWithIds.put(R.id.btn1, 8);
        sViewsWithIds.put(R.id.frameBtn2, 9);
        sViewsWithIds.put(R.id.btn2, 10);
        sViewsWithIds.put(R.id.frameBtn3, 11);
        sViewsWithIds.put(R.id.btn3, 12);
        sViewsWithIds.put(R.id.frameBtn4, 13);
        sViewsWithIds.put(R.id.btn4, 14);
        sViewsWithIds.put(R.id.frameBtn5, 15);
        sViewsWithIds.put(R.id.btn5, 16);
        sViewsWithIds.put(R.id.frameBtn6, 17);
        sViewsWithIds.put(R.id.btn6, 18);
        sViewsWithIds.put(R.id.frameBtn7, 19);
        sViewsWithIds.put(R.id.btn7, 20);
        sViewsWithIds.put(R.id.frameBtn8, 21);
        sViewsWithIds.put(R.id.btn8, 22);
        sViewsWithIds.put(R.id.frameBtn9, 23);
        sViewsWithIds.put(R.id.btn9, 24);
        sViewsWithIds.put(R.id.frameBtn10, 25);
        sViewsWithIds.put(R.id.btn10, 26);
        sViewsWithIds.put(R.id.frameBtn0, 27);
        sViewsWithIds.put(R.id.btn0, 28);
        sViewsWithIds.put(R.id.frameClear, 29);
        sViewsWithIds.put(R.id.btnClear, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback106;

    public FragmentPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-one elements cover slots 0 to 30, one past the highest slot registered above (30,
        // for btnClear).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the tags mapBindings used to locate the root and imgBack.
        this.imgBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.alviria.generated.callback.OnClickListener(this, 1);
        // Called after the listener exists, because the pass it schedules attaches that listener.
        // It also replaces the all-ones starting mask with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a dropped 0x1 bit is harmless, since executeBindings
                // reacts only to 0x2.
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
        // Only id 42 is accepted, and any other id returns false. A non-PinViewModel object throws
        // at the cast.
        if (42 == variableId) {
            setPinViewModel((com.alviria.ui.pin_pattern_lock.pin.PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPinViewModel(@Nullable com.alviria.ui.pin_pattern_lock.pin.PinViewModel PinViewModel) {
        this.mPinViewModel = PinViewModel;
        synchronized(this) {
            // Marks the view model as changed. Before the first pass this makes the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter on another thread during the pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alviria.ui.pin_pattern_lock.pin.PinViewModel pinViewModel = mPinViewModel;
        // With a mask of 0x3, 0x3 & 0x2 is nonzero and the listener is attached. A later
        // view-model change gives 0x1 & 0x2 = 0, so the listener is not reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgBack.setOnClickListener(mCallback106);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pinViewModel != null
        boolean pinViewModelJavaLangObjectNull = false;
        // pinViewModel.getNavigator()
        com.alviria.ui.pin_pattern_lock.pin.PinNavigator pinViewModelNavigator = null;
        // pinViewModel
        com.alviria.ui.pin_pattern_lock.pin.PinViewModel pinViewModel = mPinViewModel;



        // sourceId is not read, so every tap that reaches here ends in onBackButtonClicked
        // whatever its id. That stays correct only while one listener, id 1, exists.
        pinViewModelJavaLangObjectNull = (pinViewModel) != (null);
        if (pinViewModelJavaLangObjectNull) {


            // Read on each tap, so a navigator set after binding is still used.
            pinViewModelNavigator = pinViewModel.getNavigator();

            // With no navigator set, the back tap is dropped silently.
            if (pinViewModelNavigator != null) {
                pinViewModelNavigator.onBackButtonClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
