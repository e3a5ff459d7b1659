/*
 * Gives typed access to the OTP field, the back image, the verify button and the two texts of
 * R.layout.fragment_otp_verification, plus a LoginViewModel slot.
 * FragmentOtpVerificationBindingImpl fills every field with a view found by id and binds no
 * expression or listener. The fields are therefore the only link between this layout and the code
 * that uses it. The static inflate and bind methods create the binding through ViewDataBinding.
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
 * Views of R.layout.fragment_otp_verification that the code uses, and its loginViewModel variable (BR id 32).
 */
public abstract class FragmentOtpVerificationBinding extends ViewDataBinding {
  /**
   * Slot 3; like every view here, it gets no value or listener from the binding.
   */
  @NonNull
  public final android.widget.EditText edtOtp;

  /**
   * Slot 1; unlike the back images in the other bindings shown, this one gets no click listener
   * here.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Slot 4.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbVerify;

  /**
   * Slot 2.
   */
  @NonNull
  public final android.widget.TextView txtOtpNumber;

  /**
   * Slot 5.
   */
  @NonNull
  public final android.widget.TextView txtResend;

  /**
   * Setting it marks flag 0x1 and notifies id 32. No view reads it, so it changes nothing on
   * screen.
   */
  @Bindable
  protected com.alviria.ui.login.LoginViewModel mLoginViewModel;

  /**
   * The parameters run in name order, not slot order: edtOtp is slot 3 while imgBack is slot 1.
   */
  protected FragmentOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtOtp,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbVerify,
      android.widget.TextView txtOtpNumber,
      android.widget.TextView txtResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOtp = edtOtp;
    this.imgBack = imgBack;
    this.lbVerify = lbVerify;
    this.txtOtpNumber = txtOtpNumber;
    this.txtResend = txtResend;
  }

  public abstract void setLoginViewModel(@Nullable com.alviria.ui.login.LoginViewModel loginViewModel);

  @Nullable
  public com.alviria.ui.login.LoginViewModel getLoginViewModel() {
    // Null until setLoginViewModel runs.
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot values go to inflateInternal together with the layout id.
    return ViewDataBinding.<FragmentOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the new view unattached.
    return ViewDataBinding.<FragmentOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_otp_verification, null, false, component);
  }

  public static FragmentOtpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning the binding made for R.layout.fragment_otp_verification.
    return (FragmentOtpVerificationBinding)bind(component, view, R.layout.fragment_otp_verification);
  }
}
