/*
 * Holds seven views of the code-verification screen and the verifyOtpViewModel variable.
 * FragmentVerifyOtpBindingImpl passes the views in constructor order and supplies the setter. The
 * static inflate and bind overloads create or attach a binding for R.layout.fragment_verify_otp.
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
 * Views of R.layout.fragment_verify_otp that the code uses, and its verifyOtpViewModel variable (BR id 53).
 */
public abstract class FragmentVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtOtp;

  /**
   * Slot 1 in the Impl, found by tag. Its click is routed to the navigator's onBackButtonClicked.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbOtp;

  @NonNull
  public final android.widget.ProgressBar progressOtp;

  /**
   * Slot 2 in the Impl, also found by tag. Its click goes to the navigator's onEditButtonClicked.
   */
  @NonNull
  public final android.widget.TextView txtEdit;

  @NonNull
  public final android.widget.TextView txtOtp;

  @NonNull
  public final android.widget.TextView txtOtpNumber;

  /**
   * Written by the Impl's setVerifyOtpViewModel and read by the getter and by every click. It
   * stays null until a caller sets it.
   */
  @Bindable
  protected com.alviria.ui.signup.verify_otp.VerifyOtpViewModel mVerifyOtpViewModel;

  protected FragmentVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtOtp,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbOtp,
      android.widget.ProgressBar progressOtp,
      android.widget.TextView txtEdit,
      android.widget.TextView txtOtp,
      android.widget.TextView txtOtpNumber) {
    // The Impl passes 0 as _localFieldCount, which matches its onFieldChange that tracks nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOtp = edtOtp;
    this.imgBack = imgBack;
    this.lbOtp = lbOtp;
    this.progressOtp = progressOtp;
    this.txtEdit = txtEdit;
    this.txtOtp = txtOtp;
    this.txtOtpNumber = txtOtpNumber;
  }

  public abstract void setVerifyOtpViewModel(@Nullable com.alviria.ui.signup.verify_otp.VerifyOtpViewModel verifyOtpViewModel);

  @Nullable
  public com.alviria.ui.signup.verify_otp.VerifyOtpViewModel getVerifyOtpViewModel() {
    return mVerifyOtpViewModel;
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component, then the four-argument overload inflates the layout
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyOtpBinding>inflateInternal(inflater, R.layout.fragment_verify_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyOtpBinding>inflateInternal(inflater, R.layout.fragment_verify_otp, null, false, component);
  }

  public static FragmentVerifyOtpBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_verify_otp layout. The two-argument bind casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerifyOtpBinding)bind(component, view, R.layout.fragment_verify_otp);
  }
}
