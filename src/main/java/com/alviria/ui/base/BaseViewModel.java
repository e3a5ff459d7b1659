package com.alviria.ui.base;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * Base of every screen's ViewModel. It holds the screen's navigator, the callback interface
 * through which the layout's click bindings (see the *BindingImpl classes) and the ViewModel reach
 * the fragment. Java getter and setter, so Kotlin screens may write either
 * {@code viewModel.setNavigator(this)} or {@code viewModel.navigator = this}.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    /**
     * Weak, because the ViewModel outlives the fragment that set it: a destroyed fragment is not
     * kept alive by its ViewModel, and the next fragment instance sets itself again.
     */
    private WeakReference<N> mNavigator;

    public N getNavigator() {
        return mNavigator == null ? null : mNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.mNavigator = navigator == null ? null : new WeakReference<>(navigator);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mNavigator = null;
    }
}
