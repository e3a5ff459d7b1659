/*
 * Gives typed access to thirty views of fragment_card_payment and to a CardPaymentViewModel
 * variable. Four parallel sets of amount, currency, service-charge and tip views carry the
 * suffixes none, Moto, PaymentSms and Qr. Beside them sit four ConstraintLayouts: constAmount,
 * constPaymentMoto, constPaymentQr and constPaymentSmd. Shared controls are two SwitchCompat
 * toggles, a RecyclerView, a LoadingButton, a description EditText, and country, title and image
 * views. Fields are set once by the constructor; the model is stored by the subclass setter and
 * read by getCardPaymentViewModel.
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
 * Views of R.layout.fragment_card_payment: the amount field of each payment type, charges, tip and service charge switches, keypad and charge button.
 */
public abstract class FragmentCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constAmount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constPaymentMoto;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constPaymentQr;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constPaymentSmd;

  /**
   * The four amount inputs are plain EditText, so their text is read and written through the
   * EditText API; this class declares no binding for them.
   */
  @NonNull
  public final android.widget.EditText edtAmount;

  @NonNull
  public final android.widget.EditText edtAmountMoto;

  @NonNull
  public final android.widget.EditText edtAmountPaymentSms;

  @NonNull
  public final android.widget.EditText edtAmountQr;

  /**
   * imgBack, imgCountry and imgSetting are ImageViews, and this class attaches no listeners to
   * them.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgCountry;

  @NonNull
  public final android.widget.ImageView imgSetting;

  /**
   * lbCharge has the same custom LoadingButton type as lbLogIn in the detail bindings.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbCharge;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAmountSelection;

  /**
   * switchServiceCharge and switchTap are SwitchCompat toggles, so their checked state is read
   * through the SwitchCompat API, since no binding is declared for them here.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchServiceCharge;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchTap;

  @NonNull
  public final android.widget.TextView txtCountry;

  @NonNull
  public final android.widget.TextView txtCurrency;

  @NonNull
  public final android.widget.TextView txtCurrencyMoto;

  @NonNull
  public final android.widget.TextView txtCurrencyPaymentSms;

  @NonNull
  public final android.widget.TextView txtCurrencyQr;

  /**
   * Despite its txt prefix, txtDescription is typed EditText, so it accepts text input and must be
   * treated as editable.
   */
  @NonNull
  public final android.widget.EditText txtDescription;

  /**
   * txtServiceCharge through txtServiceChargeQr, and the txtTip fields after them, are TextViews,
   * one for each suffix group.
   */
  @NonNull
  public final android.widget.TextView txtServiceCharge;

  @NonNull
  public final android.widget.TextView txtServiceChargeMoto;

  @NonNull
  public final android.widget.TextView txtServiceChargePaymentSms;

  @NonNull
  public final android.widget.TextView txtServiceChargeQr;

  @NonNull
  public final android.widget.TextView txtTip;

  @NonNull
  public final android.widget.TextView txtTipMoto;

  @NonNull
  public final android.widget.TextView txtTipPaymentSms;

  @NonNull
  public final android.widget.TextView txtTipQr;

  /**
   * txtTitle is the last view argument, because the constructor lists views in alphabetical order.
   */
  @NonNull
  public final android.widget.TextView txtTitle;

  @Bindable
  protected com.alviria.ui.card_payment.CardPaymentViewModel mCardPaymentViewModel;

  /**
   * Thirty view arguments follow _localFieldCount in alphabetical order. A subclass must pass them
   * in exactly that order, since many share a type and a swap would still compile.
   */
  protected FragmentCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constAmount,
      androidx.constraintlayout.widget.ConstraintLayout constPaymentMoto,
      androidx.constraintlayout.widget.ConstraintLayout constPaymentQr,
      androidx.constraintlayout.widget.ConstraintLayout constPaymentSmd,
      android.widget.EditText edtAmount,
      android.widget.EditText edtAmountMoto,
      android.widget.EditText edtAmountPaymentSms,
      android.widget.EditText edtAmountQr,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgCountry,
      android.widget.ImageView imgSetting,
      com.alviria.custom_view.LoadingButton lbCharge,
      androidx.recyclerview.widget.RecyclerView rvAmountSelection,
      androidx.appcompat.widget.SwitchCompat switchServiceCharge,
      androidx.appcompat.widget.SwitchCompat switchTap,
      android.widget.TextView txtCountry,
      android.widget.TextView txtCurrency,
      android.widget.TextView txtCurrencyMoto,
      android.widget.TextView txtCurrencyPaymentSms,
      android.widget.TextView txtCurrencyQr,
      android.widget.EditText txtDescription,
      android.widget.TextView txtServiceCharge,
      android.widget.TextView txtServiceChargeMoto,
      android.widget.TextView txtServiceChargePaymentSms,
      android.widget.TextView txtServiceChargeQr,
      android.widget.TextView txtTip,
      android.widget.TextView txtTipMoto,
      android.widget.TextView txtTipPaymentSms,
      android.widget.TextView txtTipQr,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constAmount = constAmount;
    this.constPaymentMoto = constPaymentMoto;
    this.constPaymentQr = constPaymentQr;
    this.constPaymentSmd = constPaymentSmd;
    this.edtAmount = edtAmount;
    this.edtAmountMoto = edtAmountMoto;
    this.edtAmountPaymentSms = edtAmountPaymentSms;
    this.edtAmountQr = edtAmountQr;
    this.imgBack = imgBack;
    this.imgCountry = imgCountry;
    this.imgSetting = imgSetting;
    this.lbCharge = lbCharge;
    this.rvAmountSelection = rvAmountSelection;
    this.switchServiceCharge = switchServiceCharge;
    this.switchTap = switchTap;
    this.txtCountry = txtCountry;
    this.txtCurrency = txtCurrency;
    this.txtCurrencyMoto = txtCurrencyMoto;
    this.txtCurrencyPaymentSms = txtCurrencyPaymentSms;
    this.txtCurrencyQr = txtCurrencyQr;
    this.txtDescription = txtDescription;
    this.txtServiceCharge = txtServiceCharge;
    this.txtServiceChargeMoto = txtServiceChargeMoto;
    this.txtServiceChargePaymentSms = txtServiceChargePaymentSms;
    this.txtServiceChargeQr = txtServiceChargeQr;
    this.txtTip = txtTip;
    this.txtTipMoto = txtTipMoto;
    this.txtTipPaymentSms = txtTipPaymentSms;
    this.txtTipQr = txtTipQr;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must store the argument in mCardPaymentViewModel, since
   * getCardPaymentViewModel reads only that field.
   */
  public abstract void setCardPaymentViewModel(@Nullable com.alviria.ui.card_payment.CardPaymentViewModel cardPaymentViewModel);

  @Nullable
  public com.alviria.ui.card_payment.CardPaymentViewModel getCardPaymentViewModel() {
    return mCardPaymentViewModel;
  }

  /**
   * attachToRoot true adds the inflated hierarchy to root; false uses root only to build layout
   * parameters.
   */
  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardPaymentBinding>inflateInternal(inflater, R.layout.fragment_card_payment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned getRoot() to a container.
   */
  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardPaymentBinding>inflateInternal(inflater, R.layout.fragment_card_payment, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_card_payment, using the default component, instead
   * of inflating again.
   */
  public static FragmentCardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardPaymentBinding)bind(component, view, R.layout.fragment_card_payment);
  }
}
