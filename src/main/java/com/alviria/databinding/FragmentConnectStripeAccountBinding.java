/*
 * Keeps typed references to the views of the connect-account layout and the view model assigned
 * through setConnectStripeAccountViewModel. Each inflate overload and each bind overload reaches a
 * ViewDataBinding helper with R.layout.fragment_connect_stripe_account and returns this type.
 * FragmentConnectStripeAccountBindingImpl supplies the setter and the click routing.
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
 * Views of R.layout.fragment_connect_stripe_account that the code uses, and its connectStripeAccountViewModel variable (BR id 16).
 */
public abstract class FragmentConnectStripeAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbConnect;

  @NonNull
  public final android.widget.TextView txtBankAccount;

  @NonNull
  public final android.widget.TextView txtBusinessName;

  /**
   * Written by the subclass setter, which then calls notifyPropertyChanged with id 16. It stays
   * null until then.
   */
  @Bindable
  protected com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel mConnectStripeAccountViewModel;

  /**
   * Each view argument is stored as given. _localFieldCount goes to ViewDataBinding as the number
   * of observable fields tracked.
   */
  protected FragmentConnectStripeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbConnect,
      android.widget.TextView txtBankAccount,
      android.widget.TextView txtBusinessName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.lbConnect = lbConnect;
    this.txtBankAccount = txtBankAccount;
    this.txtBusinessName = txtBusinessName;
  }

  public abstract void setConnectStripeAccountViewModel(@Nullable com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel connectStripeAccountViewModel);

  /**
   * Returns the last value set, or null if none was set.
   */
  @Nullable
  public com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel getConnectStripeAccountViewModel() {
    return mConnectStripeAccountViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. A null root means nothing is attached,
   * whatever attachToRoot says.
   */
  @NonNull
  public static FragmentConnectStripeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentConnectStripeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectStripeAccountBinding>inflateInternal(inflater, R.layout.fragment_connect_stripe_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentConnectStripeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectStripeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectStripeAccountBinding>inflateInternal(inflater, R.layout.fragment_connect_stripe_account, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_connect_stripe_account view instead of inflating a new one,
   * using the default component.
   */
  public static FragmentConnectStripeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectStripeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConnectStripeAccountBinding)bind(component, view, R.layout.fragment_connect_stripe_account);
  }
}
