/*
 * Exposes the views of the merchant-activation layout that other code touches, and holds the
 * MerchantActivationViewModel bound to it. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which returns the binding. FragmentMerchantActivationBindingImpl fills the
 * view fields from its mapped bindings array and implements the abstract setter. Clicks on imgBack
 * and txtOkay reach the view model's navigator through that subclass, and txtSubTitle gets no
 * listener.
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
 * Views of R.layout.fragment_merchant_activation that the code uses, and its merchantActivationViewModel variable (BR id 34).
 */
public abstract class FragmentMerchantActivationBinding extends ViewDataBinding {
  /**
   * Slot 1 of the subclass's bindings array; a click calls the navigator's onBackButtonClicked.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Slot 2; a click calls the navigator's onOkayButtonClicked.
   */
  @NonNull
  public final android.widget.TextView txtOkay;

  /**
   * Slot 3, found by id; no listener or binding code touches it.
   */
  @NonNull
  public final android.widget.TextView txtSubTitle;

  /**
   * The subclass reads this when a click arrives, so replacing it redirects later clicks. It stays
   * null until the setter runs.
   */
  @Bindable
  protected com.alviria.ui.merchant_activation.MerchantActivationViewModel mMerchantActivationViewModel;

  protected FragmentMerchantActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.TextView txtOkay,
      android.widget.TextView txtSubTitle) {
    // The subclass passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.txtOkay = txtOkay;
    this.txtSubTitle = txtSubTitle;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1, notifies BR id 34 and requests a rebind.
   * Its binding pass changes no view for that bit.
   */
  public abstract void setMerchantActivationViewModel(@Nullable com.alviria.ui.merchant_activation.MerchantActivationViewModel merchantActivationViewModel);

  @Nullable
  public com.alviria.ui.merchant_activation.MerchantActivationViewModel getMerchantActivationViewModel() {
    return mMerchantActivationViewModel;
  }

  @NonNull
  public static FragmentMerchantActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantActivationBinding>inflateInternal(inflater, R.layout.fragment_merchant_activation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated view detached.
    return ViewDataBinding.<FragmentMerchantActivationBinding>inflateInternal(inflater, R.layout.fragment_merchant_activation, null, false, component);
  }

  public static FragmentMerchantActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantActivationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMerchantActivationBinding)bind(component, view, R.layout.fragment_merchant_activation);
  }
}
