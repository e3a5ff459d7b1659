package com.alviria.ui.base;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-binding screens opened over another screen as a dialog (e.g. the e-mail OTP
 * check of the profile change). It is a {@link BaseFragment}: data-binding set-up, full-height
 * sheet, navigator wiring, and {@link #dismiss()} to close it.
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding, V extends BaseViewModel<?>>
        extends BaseFragment<T, V> {

    public BaseDialogFragment() {
        super();
    }
}
