/*
 * Gives the payment success screen typed access to its nine views, including an app-defined
 * LoadingButton, and a PaymentSuccessViewModel variable for its layout bindings. The static
 * inflate and bind factories pass R.layout.fragment_payment_success to the data-binding runtime,
 * which constructs the concrete subclass. That subclass hands the views to the protected
 * constructor, and the view model is stored through the abstract setter it implements.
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
 * Views of R.layout.fragment_payment_success: header, country, the approval message and the done button.
 */
public abstract class FragmentPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgCountry;

  @NonNull
  public final android.widget.ImageView imgSetting;

  @NonNull
  public final android.widget.ImageView imgSuccess;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * The only view here whose type is defined in this app rather than by a library; its behaviour
   * lives in com.alviria.custom_view.LoadingButton, not in this binding.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbPaymentSuccess;

  @NonNull
  public final android.widget.TextView txtCountry;

  @NonNull
  public final android.widget.TextView txtPaymentApprov;

  @NonNull
  public final android.widget.TextView txtTakeAnotherPayment;

  @NonNull
  public final android.widget.TextView txtTitle;

  @Bindable
  protected com.alviria.ui.payment_success.PaymentSuccessViewModel mPaymentSuccessViewModel;

  /**
   * The view parameters follow the field order; four ImageView and four TextView arguments sit
   * side by side, so a swap among them would compile silently.
   */
  protected FragmentPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgCountry,
      android.widget.ImageView imgSetting,
      android.widget.ImageView imgSuccess,
      android.widget.ImageView ivBack,
      com.alviria.custom_view.LoadingButton lbPaymentSuccess,
      android.widget.TextView txtCountry,
      android.widget.TextView txtPaymentApprov,
      android.widget.TextView txtTakeAnotherPayment,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCountry = imgCountry;
    this.imgSetting = imgSetting;
    this.imgSuccess = imgSuccess;
    this.ivBack = ivBack;
    this.lbPaymentSuccess = lbPaymentSuccess;
    this.txtCountry = txtCountry;
    this.txtPaymentApprov = txtPaymentApprov;
    this.txtTakeAnotherPayment = txtTakeAnotherPayment;
    this.txtTitle = txtTitle;
  }

  public abstract void setPaymentSuccessViewModel(@Nullable com.alviria.ui.payment_success.PaymentSuccessViewModel paymentSuccessViewModel);

  @Nullable
  public com.alviria.ui.payment_success.PaymentSuccessViewModel getPaymentSuccessViewModel() {
    return mPaymentSuccessViewModel;
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and the returned root view
    // is left for the caller to attach.
    return ViewDataBinding.<FragmentPaymentSuccessBinding>inflateInternal(inflater, R.layout.fragment_payment_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means parent-dependent attributes on the layout's root are not resolved.
    return ViewDataBinding.<FragmentPaymentSuccessBinding>inflateInternal(inflater, R.layout.fragment_payment_success, null, false, component);
  }

  public static FragmentPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_payment_success.
    return (FragmentPaymentSuccessBinding)bind(component, view, R.layout.fragment_payment_success);
  }
}
