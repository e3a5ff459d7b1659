/*
 * Gives typed access to seven views of R.layout.fragment_payment and a PaymentViewModel slot.
 * FragmentPaymentBindingImpl fills the fields from its slot array. On the pass invalidateAll
 * requests, it attaches click listeners to imgBack and cvCard and routes those clicks through the
 * view model's navigator. The other views are only found by id. The static inflate and bind
 * methods create the binding through ViewDataBinding.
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
 * Views of R.layout.fragment_payment: the payment method list, the card tile, country and progress.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {
  /**
   * Slot 2; a click goes through mCallback2 to onCardClicked on the navigator.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cvCard;

  /**
   * Slot 1; a click goes through mCallback1 to onBackButtonClicked on the navigator.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Slot 4, found by id like the remaining views, and given no binding logic.
   */
  @NonNull
  public final android.widget.ImageView imgCountry;

  /**
   * Slot 3.
   */
  @NonNull
  public final android.widget.ImageView imgSetting;

  /**
   * Slot 7.
   */
  @NonNull
  public final android.widget.ProgressBar progressPayment;

  /**
   * Slot 6.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCardList;

  /**
   * Slot 5.
   */
  @NonNull
  public final android.widget.TextView txtCountry;

  /**
   * Read when a click arrives; if it or its navigator is null, the click is ignored. It is set
   * through setPaymentViewModel under variable id 41.
   */
  @Bindable
  protected com.alviria.ui.payment.PaymentViewModel mPaymentViewModel;

  /**
   * The parameters run in name order. The implementation therefore passes slots 2, 1, 4, 3, 7, 6
   * and 5, in that order.
   */
  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvCard,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgCountry,
      android.widget.ImageView imgSetting,
      android.widget.ProgressBar progressPayment,
      androidx.recyclerview.widget.RecyclerView rvCardList,
      android.widget.TextView txtCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCard = cvCard;
    this.imgBack = imgBack;
    this.imgCountry = imgCountry;
    this.imgSetting = imgSetting;
    this.progressPayment = progressPayment;
    this.rvCardList = rvCardList;
    this.txtCountry = txtCountry;
  }

  public abstract void setPaymentViewModel(@Nullable com.alviria.ui.payment.PaymentViewModel paymentViewModel);

  @Nullable
  public com.alviria.ui.payment.PaymentViewModel getPaymentViewModel() {
    // Null until setPaymentViewModel runs.
    return mPaymentViewModel;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot values go to inflateInternal together with the layout id.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the new view unattached.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }

  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning the binding made for R.layout.fragment_payment.
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
