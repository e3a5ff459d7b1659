/*
 * Holds the five views of the email-address code screen and the view model variable that
 * FragmentVerifyEmailAddressOtpBindingImpl uses: the Impl fills the fields from its slot array and
 * implements the setter. Callers get an instance through one of the inflate overloads or through
 * bind, then set the view model. Every inflate and bind path ends in a ViewDataBinding call keyed
 * by R.layout.fragment_verify_email_address_otp.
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
 * Views of R.layout.fragment_verify_email_address_otp: the address, code field, edit and resend.
 */
public abstract class FragmentVerifyEmailAddressOtpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtOtp;

  @NonNull
  public final android.widget.ImageView imgBackOtp;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbOtp;

  /**
   * This is the only view here that FragmentVerifyEmailAddressOtpBindingImpl gives a click
   * listener. Its click reaches the view model's navigator as onEditButtonClicked.
   */
  @NonNull
  public final android.widget.TextView txtEdit;

  @NonNull
  public final android.widget.TextView txtOtpNumber;

  /**
   * Null until setVerifyOtpViewModel runs. The Impl reads it again at each click rather than
   * caching the navigator.
   */
  @Bindable
  protected com.alviria.ui.signup.verify_otp.VerifyOtpViewModel mVerifyOtpViewModel;

  protected FragmentVerifyEmailAddressOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtOtp,
      android.widget.ImageView imgBackOtp,
      com.alviria.custom_view.LoadingButton lbOtp,
      android.widget.TextView txtEdit,
      android.widget.TextView txtOtpNumber) {
    // The views are assigned after super returns, and each field is final, so they stay the same
    // for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOtp = edtOtp;
    this.imgBackOtp = imgBackOtp;
    this.lbOtp = lbOtp;
    this.txtEdit = txtEdit;
    this.txtOtpNumber = txtOtpNumber;
  }

  /**
   * The Impl stores the value, marks flag 0x1 dirty, notifies variable 53 and requests a rebind.
   */
  public abstract void setVerifyOtpViewModel(@Nullable com.alviria.ui.signup.verify_otp.VerifyOtpViewModel verifyOtpViewModel);

  @Nullable
  public com.alviria.ui.signup.verify_otp.VerifyOtpViewModel getVerifyOtpViewModel() {
    return mVerifyOtpViewModel;
  }

  @NonNull
  public static FragmentVerifyEmailAddressOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null when no default component has been
    // registered, and that value is simply forwarded.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentVerifyEmailAddressOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyEmailAddressOtpBinding>inflateInternal(inflater, R.layout.fragment_verify_email_address_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyEmailAddressOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached and without parent layout params, because the two-argument
    // overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyEmailAddressOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyEmailAddressOtpBinding>inflateInternal(inflater, R.layout.fragment_verify_email_address_otp, null, false, component);
  }

  public static FragmentVerifyEmailAddressOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyEmailAddressOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerifyEmailAddressOtpBinding)bind(component, view, R.layout.fragment_verify_email_address_otp);
  }
}
