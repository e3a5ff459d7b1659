/*
 * Gives typed access to the login layout: two CustomEditText fields, a LoadingButton, two text
 * views, a nullable login view model slot, and static factories. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_login, taking
 * DataBindingUtil.getDefaultComponent() when no component is passed. bind maps an existing tree
 * instead of inflating one. The abstract setter lets the concrete subclass store the model and
 * request a rebind; that subclass sends clicks on the two text views to the model's navigator.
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
 * Views of R.layout.fragment_login that the code uses, and its loginViewModel variable (BR id 32).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceEmail;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePassword;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbLogIn;

  @NonNull
  public final android.widget.TextView txtForgetPassword;

  @NonNull
  public final android.widget.TextView txtSignUp;

  @Bindable
  protected com.alviria.ui.login.LoginViewModel mLoginViewModel;

  /**
   * Parameter order must match the subclass's casts: bindings[3] and [4] are the edit texts, [5]
   * the button, [1] and [2] the two text views.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceEmail,
      com.alviria.custom_view.CustomEditText cePassword,
      com.alviria.custom_view.LoadingButton lbLogIn,
      android.widget.TextView txtForgetPassword,
      android.widget.TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceEmail = ceEmail;
    this.cePassword = cePassword;
    this.lbLogIn = lbLogIn;
    this.txtForgetPassword = txtForgetPassword;
    this.txtSignUp = txtSignUp;
  }

  public abstract void setLoginViewModel(@Nullable com.alviria.ui.login.LoginViewModel loginViewModel);

  /**
   * Returns the stored field as is; it is null until setLoginViewModel, or setVariable with the
   * login id, has run.
   */
  @Nullable
  public com.alviria.ui.login.LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, so the default component is picked in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
