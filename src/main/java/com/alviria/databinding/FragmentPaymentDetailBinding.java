/*
 * Gives typed access to eleven views of R.layout.fragment_payment_detail, plus a
 * PaymentDetailViewModel slot. The views are four CustomEditText address fields, four EditText
 * card fields, the back image and two LoadingButtons. FragmentPaymentDetailBindingImpl fills them
 * from a twelve-entry slot array and attaches one click listener, on imgBack, which calls
 * onBackButtonClicked on the view model's navigator. The other ten views carry no binding logic,
 * so any reading of their input or handling of the two buttons happens outside this binding.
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
 * Views of R.layout.fragment_payment_detail: card number, expiry, CVV and holder, billing address fields and the buttons.
 */
public abstract class FragmentPaymentDetailBinding extends ViewDataBinding {
  /**
   * Slot 7.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceBuildingName;

  /**
   * Slot 10.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceCountry;

  /**
   * Slot 9.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText cePostcode;

  /**
   * Slot 8.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceStreet;

  /**
   * Slot 2.
   */
  @NonNull
  public final android.widget.EditText edtCardNumber;

  /**
   * Slot 4.
   */
  @NonNull
  public final android.widget.EditText etCVV;

  /**
   * Slot 5.
   */
  @NonNull
  public final android.widget.EditText etCardHolderName;

  /**
   * Slot 3.
   */
  @NonNull
  public final android.widget.EditText etExpiryDate;

  /**
   * Slot 1 and the only view given a listener. The click is dropped if the view model or its
   * navigator is null.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Slot 11.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbCheckout;

  /**
   * Slot 6.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbUseDifferent;

  /**
   * Variable id 38. Setting it marks flag 0x1 and requests a rebind, but only the back-click
   * handler reads it.
   */
  @Bindable
  protected com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel mPaymentDetailViewModel;

  /**
   * The parameters follow name order, so the slot numbers jump: ceBuildingName is slot 7 and
   * ceCountry is slot 10. A new view must be added both to this list and, at the same position, to
   * the implementation's casts.
   */
  protected FragmentPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceBuildingName,
      com.alviria.custom_view.CustomEditText ceCountry,
      com.alviria.custom_view.CustomEditText cePostcode,
      com.alviria.custom_view.CustomEditText ceStreet,
      android.widget.EditText edtCardNumber,
      android.widget.EditText etCVV,
      android.widget.EditText etCardHolderName,
      android.widget.EditText etExpiryDate,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbCheckout,
      com.alviria.custom_view.LoadingButton lbUseDifferent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceBuildingName = ceBuildingName;
    this.ceCountry = ceCountry;
    this.cePostcode = cePostcode;
    this.ceStreet = ceStreet;
    this.edtCardNumber = edtCardNumber;
    this.etCVV = etCVV;
    this.etCardHolderName = etCardHolderName;
    this.etExpiryDate = etExpiryDate;
    this.imgBack = imgBack;
    this.lbCheckout = lbCheckout;
    this.lbUseDifferent = lbUseDifferent;
  }

  public abstract void setPaymentDetailViewModel(@Nullable com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel paymentDetailViewModel);

  @Nullable
  public com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel getPaymentDetailViewModel() {
    // Null until setPaymentDetailViewModel runs.
    return mPaymentDetailViewModel;
  }

  @NonNull
  public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot values go to inflateInternal together with the layout id.
    return ViewDataBinding.<FragmentPaymentDetailBinding>inflateInternal(inflater, R.layout.fragment_payment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the new view unattached.
    return ViewDataBinding.<FragmentPaymentDetailBinding>inflateInternal(inflater, R.layout.fragment_payment_detail, null, false, component);
  }

  public static FragmentPaymentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning the binding made for R.layout.fragment_payment_detail.
    return (FragmentPaymentDetailBinding)bind(component, view, R.layout.fragment_payment_detail);
  }
}
