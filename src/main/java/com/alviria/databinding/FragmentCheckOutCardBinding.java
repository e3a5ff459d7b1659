/*
 * Holds typed references to the views of the check-out card layout and the view model they show,
 * and offers static ways to create that holder. Callers either inflate the layout through an
 * inflate overload or wrap an already inflated view with bind. Each of these paths ends in a
 * ViewDataBinding helper that uses R.layout.fragment_check_out_card and returns this type. The
 * view model is reachable through the getter only after setCheckOutCardViewModel has stored one;
 * until then the getter returns null.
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
 * Views of R.layout.fragment_check_out_card: the ordered item and quantity, delivery and billing addresses, card and total.
 */
public abstract class FragmentCheckOutCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtQuantity;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgCardImage;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbConfirmOrder;

  @NonNull
  public final android.widget.TextView txtBillingAddressEdit;

  @NonNull
  public final android.widget.TextView txtBillingAddressValue;

  @NonNull
  public final android.widget.TextView txtCardName;

  @NonNull
  public final android.widget.TextView txtCardNumber;

  @NonNull
  public final android.widget.TextView txtDeliveryAddressEdit;

  @NonNull
  public final android.widget.TextView txtDeliveryAddressValue;

  @NonNull
  public final android.widget.TextView txtEdit;

  @NonNull
  public final android.widget.TextView txtTotalValue;

  @Bindable
  protected com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel mCheckOutCardViewModel;

  /**
   * Each view arrives already found in the inflated tree and is stored once. _localFieldCount goes
   * to ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected FragmentCheckOutCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtQuantity,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgCardImage,
      com.alviria.custom_view.LoadingButton lbConfirmOrder,
      android.widget.TextView txtBillingAddressEdit,
      android.widget.TextView txtBillingAddressValue,
      android.widget.TextView txtCardName,
      android.widget.TextView txtCardNumber,
      android.widget.TextView txtDeliveryAddressEdit,
      android.widget.TextView txtDeliveryAddressValue,
      android.widget.TextView txtEdit,
      android.widget.TextView txtTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtQuantity = edtQuantity;
    this.imgBack = imgBack;
    this.imgCardImage = imgCardImage;
    this.lbConfirmOrder = lbConfirmOrder;
    this.txtBillingAddressEdit = txtBillingAddressEdit;
    this.txtBillingAddressValue = txtBillingAddressValue;
    this.txtCardName = txtCardName;
    this.txtCardNumber = txtCardNumber;
    this.txtDeliveryAddressEdit = txtDeliveryAddressEdit;
    this.txtDeliveryAddressValue = txtDeliveryAddressValue;
    this.txtEdit = txtEdit;
    this.txtTotalValue = txtTotalValue;
  }

  public abstract void setCheckOutCardViewModel(@Nullable com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel checkOutCardViewModel);

  /**
   * Returns whatever the last setCheckOutCardViewModel call stored, which may be null.
   */
  @Nullable
  public com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel getCheckOutCardViewModel() {
    return mCheckOutCardViewModel;
  }

  /**
   * Uses DataBindingUtil's default DataBindingComponent. When root is null, nothing is attached
   * whatever attachToRoot says.
   */
  @NonNull
  public static FragmentCheckOutCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckOutCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckOutCardBinding>inflateInternal(inflater, R.layout.fragment_check_out_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentCheckOutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckOutCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckOutCardBinding>inflateInternal(inflater, R.layout.fragment_check_out_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_check_out_card, using the default component,
   * instead of inflating a new tree.
   */
  public static FragmentCheckOutCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckOutCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckOutCardBinding)bind(component, view, R.layout.fragment_check_out_card);
  }
}
