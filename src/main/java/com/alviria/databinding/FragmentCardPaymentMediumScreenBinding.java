/*
 * Declares the bindable card-payment view model for the medium-screen layout, plus the static
 * inflate and bind factories for it. Every factory ends in ViewDataBinding with
 * R.layout.fragment_card_payment_medium_screen. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies
 * setCardPaymentViewModel.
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
 * Binding of R.layout.fragment_card_payment_medium_screen; no view of it is read by the code.
 */
public abstract class FragmentCardPaymentMediumScreenBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; getCardPaymentViewModel returns it as is.
   */
  @Bindable
  protected com.alviria.ui.card_payment.CardPaymentViewModel mCardPaymentViewModel;

  /**
   * Takes no view arguments, since no view of this layout is exposed as a field.
   */
  protected FragmentCardPaymentMediumScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCardPaymentViewModel(@Nullable com.alviria.ui.card_payment.CardPaymentViewModel cardPaymentViewModel);

  @Nullable
  public com.alviria.ui.card_payment.CardPaymentViewModel getCardPaymentViewModel() {
    return mCardPaymentViewModel;
  }

  @NonNull
  public static FragmentCardPaymentMediumScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCardPaymentMediumScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardPaymentMediumScreenBinding>inflateInternal(inflater, R.layout.fragment_card_payment_medium_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardPaymentMediumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardPaymentMediumScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentCardPaymentMediumScreenBinding>inflateInternal(inflater, R.layout.fragment_card_payment_medium_screen, null, false, component);
  }

  public static FragmentCardPaymentMediumScreenBinding bind(@NonNull View view) {
    // The view should be the root of this layout, since the inherited bind is asked for
    // R.layout.fragment_card_payment_medium_screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardPaymentMediumScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardPaymentMediumScreenBinding)bind(component, view, R.layout.fragment_card_payment_medium_screen);
  }
}
