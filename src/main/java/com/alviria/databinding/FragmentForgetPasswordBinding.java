/*
 * Gives typed access to five views of the forget-password layout, plus its view model. The views
 * are the edtOtp edit text, the back image, the lbNext loading button and two text views. The
 * inflate overloads build R.layout.fragment_forget_password through ViewDataBinding, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component fall back to
 * DataBindingUtil's default one. Only the subclass setter stores the view model, and the getter
 * reads it back.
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
 * Views of R.layout.fragment_forget_password that the code uses, and its forgetPasswordViewModel variable (BR id 29).
 */
public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtOtp;

  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * The view found for this field must be a com.alviria.custom_view.LoadingButton, or the subclass
   * cast fails.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbNext;

  @NonNull
  public final android.widget.TextView txtForgetTitle;

  @NonNull
  public final android.widget.TextView txtNumber;

  /**
   * Null until the subclass setter runs; the getter returns the same reference.
   */
  @Bindable
  protected com.alviria.ui.forget_password.ForgetPasswordViewModel mForgetPasswordViewModel;

  /**
   * The subclass passes these from slots 4, 1, 5, 2 and 3 in that order, so the parameter order
   * does not follow slot numbers.
   */
  protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtOtp,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbNext,
      android.widget.TextView txtForgetTitle,
      android.widget.TextView txtNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOtp = edtOtp;
    this.imgBack = imgBack;
    this.lbNext = lbNext;
    this.txtForgetTitle = txtForgetTitle;
    this.txtNumber = txtNumber;
  }

  public abstract void setForgetPasswordViewModel(@Nullable com.alviria.ui.forget_password.ForgetPasswordViewModel forgetPasswordViewModel);

  @Nullable
  public com.alviria.ui.forget_password.ForgetPasswordViewModel getForgetPasswordViewModel() {
    return mForgetPasswordViewModel;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment; the caller adds the returned root.
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, null, false, component);
  }

  public static FragmentForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_forget_password.
    return (FragmentForgetPasswordBinding)bind(component, view, R.layout.fragment_forget_password);
  }
}
