/*
 * Declares the abstract data-binding base for the withdraw-confirmed-success layout. It holds the
 * LoadingButton lbDone and a bindable view-model slot, and leaves
 * setWithdrawConfirmedSuccessViewModel for a subclass to write. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or the inherited bind with this layout's id.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alviria.R;

/**
 * Views of R.layout.fragment_withdraw_confirmed_success: the success message and the done button.
 */
public abstract class FragmentWithdrawConfirmedSuccessBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from a view the subclass has already looked up, and final, so
   * it refers to that same button for the binding's whole life.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbDone;

  @Bindable
  protected com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel mWithdrawConfirmedSuccessViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; lbDone must already be a view inside
   * _root.
   */
  protected FragmentWithdrawConfirmedSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.LoadingButton lbDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbDone = lbDone;
  }

  /**
   * The concrete binding stores the value and schedules a rebind; null clears the view model.
   */
  public abstract void setWithdrawConfirmedSuccessViewModel(@Nullable com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel withdrawConfirmedSuccessViewModel);

  @Nullable
  public com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel getWithdrawConfirmedSuccessViewModel() {
    return mWithdrawConfirmedSuccessViewModel;
  }

  /**
   * Equivalent to the four-argument form with the default component filled in.
   */
  @NonNull
  public static FragmentWithdrawConfirmedSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawConfirmedSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for its root; attachToRoot true adds the
    // tree to root.
    return ViewDataBinding.<FragmentWithdrawConfirmedSuccessBinding>inflateInternal(inflater, R.layout.fragment_withdraw_confirmed_success, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflate(inflater, null, false) with the default component.
   */
  @NonNull
  public static FragmentWithdrawConfirmedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawConfirmedSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the tree stays detached and no parent's layout params are
    // applied to its root element.
    return ViewDataBinding.<FragmentWithdrawConfirmedSuccessBinding>inflateInternal(inflater, R.layout.fragment_withdraw_confirmed_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentWithdrawConfirmedSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawConfirmedSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is declared to return the general ViewDataBinding type, hence the cast.
    return (FragmentWithdrawConfirmedSuccessBinding)bind(component, view, R.layout.fragment_withdraw_confirmed_success);
  }
}
