package com.alviria.ui.base;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the screens that start a navigation flow of their own (the sign-up "about you" step,
 * from which the rest of the sign-up chain is navigated). It is a {@link BaseFragment}: the same
 * data-binding set-up, full-height sheet and navigator wiring.
 */
public abstract class BaseNavFragment<T extends ViewDataBinding, V extends BaseViewModel<?>>
        extends BaseFragment<T, V> {

    public BaseNavFragment() {
        super();
    }
}
