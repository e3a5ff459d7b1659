/*
 * Holds typed references to the password field, back image, next button and forgot text of the
 * fragment_current_password layout, plus the CurrentPasswordViewModel bound to it. The inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.fragment_current_password,
 * and the bind overloads wrap an existing view. The component defaults to
 * DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.fragment_current_password: the password field, forgot link and next button.
 */
public abstract class FragmentCurrentPasswordBinding extends ViewDataBinding {
  /**
   * This is a CustomEditText, not a plain EditText; the subclass fills it from bindings[4].
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText cePassword;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbNext;

  /**
   * The subclass routes clicks on this text to onForgetButtonClicked.
   */
  @NonNull
  public final android.widget.TextView txtForget;

  /**
   * Null until setCurrentPasswordViewModel runs in the subclass.
   */
  @Bindable
  protected com.alviria.ui.change_password.current_password.CurrentPasswordViewModel mCurrentPasswordViewModel;

  /**
   * The parameter order here fixes the order of casts in the subclass constructor: slots 4, 1, 3
   * and 2.
   */
  protected FragmentCurrentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText cePassword,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbNext,
      android.widget.TextView txtForget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cePassword = cePassword;
    this.imgBack = imgBack;
    this.lbNext = lbNext;
    this.txtForget = txtForget;
  }

  public abstract void setCurrentPasswordViewModel(@Nullable com.alviria.ui.change_password.current_password.CurrentPasswordViewModel currentPasswordViewModel);

  @Nullable
  public com.alviria.ui.change_password.current_password.CurrentPasswordViewModel getCurrentPasswordViewModel() {
    return mCurrentPasswordViewModel;
  }

  @NonNull
  public static FragmentCurrentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCurrentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrentPasswordBinding>inflateInternal(inflater, R.layout.fragment_current_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentCurrentPasswordBinding>inflateInternal(inflater, R.layout.fragment_current_password, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_current_password layout.
   */
  public static FragmentCurrentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding.bind returns, and that binding is
    // cast here.
    return (FragmentCurrentPasswordBinding)bind(component, view, R.layout.fragment_current_password);
  }
}
