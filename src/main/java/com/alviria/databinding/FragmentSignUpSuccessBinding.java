/*
 * Declares the typed binding for the sign-up success screen. It has fields for the log-in
 * LoadingButton, the SwipeRefreshLayout and the subtitle TextView, and the bindable
 * BasicDetailViewModel. The static inflate and bind overloads create or attach an instance through
 * ViewDataBinding for R.layout.fragment_sign_up_success. The subclass supplies the found views and
 * implements the setter.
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
 * Views of R.layout.fragment_sign_up_success that the code uses, and its basicDetailViewModel variable (BR id 7).
 */
public abstract class FragmentSignUpSuccessBinding extends ViewDataBinding {
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbLogIn;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshSignUp;

  @NonNull
  public final android.widget.TextView txtSubTitle;

  /**
   * Holds the model last passed to setBasicDetailViewModel. It is null until then, and
   * getBasicDetailViewModel returns it as is.
   */
  @Bindable
  protected com.alviria.ui.signup.about_you.BasicDetailViewModel mBasicDetailViewModel;

  /**
   * The parameter order lbLogIn, swipeRefreshSignUp, txtSubTitle must match the order of the
   * subclass's casts from its bindings array.
   */
  protected FragmentSignUpSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.LoadingButton lbLogIn,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshSignUp,
      android.widget.TextView txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbLogIn = lbLogIn;
    this.swipeRefreshSignUp = swipeRefreshSignUp;
    this.txtSubTitle = txtSubTitle;
  }

  public abstract void setBasicDetailViewModel(@Nullable com.alviria.ui.signup.about_you.BasicDetailViewModel basicDetailViewModel);

  @Nullable
  public com.alviria.ui.signup.about_you.BasicDetailViewModel getBasicDetailViewModel() {
    return mBasicDetailViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. root may be null.
   */
  @NonNull
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpSuccessBinding>inflateInternal(inflater, R.layout.fragment_sign_up_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root view.
   */
  @NonNull
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpSuccessBinding>inflateInternal(inflater, R.layout.fragment_sign_up_success, null, false, component);
  }

  /**
   * Uses the default component. The view must come from fragment_sign_up_success, because the
   * result is cast to this type.
   */
  public static FragmentSignUpSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpSuccessBinding)bind(component, view, R.layout.fragment_sign_up_success);
  }
}
