/*
 * Exposes the change-email layout's views (the email field, back image and next button) as final
 * fields and keeps the ChangeEmailAddressViewModel variable, which
 * FragmentChangeEmailAddressBindingImpl sets through the abstract setter under variable id 12. The
 * Impl takes the views from slots 3, 1 and 2 of its mapped bindings array. Inflate and bind
 * overloads without a component look up the default one and delegate, ending in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_change_email_address.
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
 * Views of R.layout.fragment_change_email_address: the new email field and the next button.
 */
public abstract class FragmentChangeEmailAddressBinding extends ViewDataBinding {
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceEmail;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbNext;

  /**
   * Null until set; the Impl reads it on each back or next click and does nothing while it or its
   * navigator is null.
   */
  @Bindable
  protected com.alviria.ui.change_email_address.ChangeEmailAddressViewModel mChangeEmailAddressViewModel;

  /**
   * Argument order is ceEmail, imgBack, lbNext, which the Impl fills from bindings 3, 1 and 2.
   */
  protected FragmentChangeEmailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceEmail,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceEmail = ceEmail;
    this.imgBack = imgBack;
    this.lbNext = lbNext;
  }

  /**
   * Implemented by the Impl, which also routes setVariable with id 12 here.
   */
  public abstract void setChangeEmailAddressViewModel(@Nullable com.alviria.ui.change_email_address.ChangeEmailAddressViewModel changeEmailAddressViewModel);

  @Nullable
  public com.alviria.ui.change_email_address.ChangeEmailAddressViewModel getChangeEmailAddressViewModel() {
    return mChangeEmailAddressViewModel;
  }

  @NonNull
  public static FragmentChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeEmailAddressBinding>inflateInternal(inflater, R.layout.fragment_change_email_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached.
    return ViewDataBinding.<FragmentChangeEmailAddressBinding>inflateInternal(inflater, R.layout.fragment_change_email_address, null, false, component);
  }

  public static FragmentChangeEmailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeEmailAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeEmailAddressBinding)bind(component, view, R.layout.fragment_change_email_address);
  }
}
