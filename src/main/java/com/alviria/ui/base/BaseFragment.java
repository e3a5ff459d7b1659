package com.alviria.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;

import com.alviria.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the data-binding screens. Every screen is a full-height bottom sheet (a dialog
 * destination of the navigation graph; the screens size the sheet themselves with
 * setAsBottomSheet), and also works when hosted as a plain fragment.
 * <p>
 * The screen names its layout ({@link #getLayoutId()}), the BR id of the layout's ViewModel
 * variable ({@link #getBindingVariable()}) and its ViewModel ({@link #getViewModel()}, which also
 * attaches the screen as the ViewModel's navigator). The base inflates the layout through data
 * binding, binds the ViewModel under that id with the view's lifecycle, then calls
 * {@link #setupUI()} and {@link #setupObserver()} each time the view is created.
 * <p>
 * Written in Java so Kotlin screens can use the getters in both forms
 * ({@code getViewDataBinding()!!} and {@code viewDataBinding!!}).
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel<?>>
        extends BottomSheetDialogFragment {

    private T mViewDataBinding;
    private V mViewModel;

    public BaseFragment() {
        super();
    }

    /** The BR id of the layout variable that receives {@link #getViewModel()}. */
    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    /** The screen's ViewModel; screens set themselves as its navigator here. */
    public abstract V getViewModel();

    /** Fills the freshly created view: texts, adapters, listeners, first requests. */
    public abstract void setupUI();

    /** Subscribes to the ViewModel's LiveData. */
    public abstract void setupObserver();

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (mViewDataBinding != null) {
            return mViewDataBinding.getRoot();
        }
        // A layout without a <layout> root has no binding; the screen then works on the views.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewModel == null) {
            mViewModel = getViewModel();
        }
        if (mViewDataBinding != null) {
            mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
            mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
            mViewDataBinding.executePendingBindings();
        }
        setupUI();
        setupObserver();
    }

    /**
     * Closes the screen. Shown as a dialog, the dialog is dismissed (the navigation graph pops the
     * dialog destination with it); hosted as a plain fragment, the navigation controller goes up.
     */
    @Override
    public void dismiss() {
        if (getShowsDialog()) {
            super.dismiss();
        } else {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }
}
