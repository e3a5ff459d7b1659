/*
 * Holds typed references to nineteen views of the moto payment layout and to its
 * MotoPaymentViewModel. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which returns the binding. FragmentMotoPaymentBindingImpl supplies the view references from its
 * bindings array and implements the setter. Five of these views have click listeners that call the
 * view model's navigator: the back, settings, edit, pay-now and cancel controls. The rest are
 * plain references for code that holds the binding.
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
 * Views of R.layout.fragment_moto_payment: amount and tip, card fields, result message and the pay / cancel buttons.
 */
public abstract class FragmentMotoPaymentBinding extends ViewDataBinding {
  /**
   * Slot 5; a click goes through mCallback5 to the navigator's onCancelButtonClicked.
   */
  @NonNull
  public final android.widget.TextView btnCancel;

  /**
   * Slot 4; a click goes through mCallback4 to the navigator's onPayNowButtonClicked.
   */
  @NonNull
  public final android.widget.TextView btnPaynow;

  /**
   * This and the other EditText fields are found by id: etAmount 12, etCVV 18, etCardHolderName
   * 16, etCardNumber 15, etExpiryDate 17 and etTip 13. No binding code reads or writes their text.
   */
  @NonNull
  public final android.widget.EditText etAmount;

  @NonNull
  public final android.widget.EditText etCVV;

  @NonNull
  public final android.widget.EditText etCardHolderName;

  @NonNull
  public final android.widget.EditText etCardNumber;

  @NonNull
  public final android.widget.EditText etExpiryDate;

  @NonNull
  public final android.widget.EditText etTip;

  /**
   * Slot 8; groupTitle below is slot 6. No binding code sets the visibility of either group.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupEditAmount;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupTitle;

  /**
   * Slot 9, found by id, with no listener. imgEdit (slot 3) and imgSetting (slot 2) do have
   * listeners, calling onEditButtonClicked and onSettingButtonClicked.
   */
  @NonNull
  public final android.widget.ImageView imgCountry;

  @NonNull
  public final android.widget.ImageView imgEdit;

  @NonNull
  public final android.widget.ImageView imgSetting;

  /**
   * Slot 1; a click calls the navigator's onBackButtonClicked.
   */
  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Slot 19, the highest slot, which is why the subclass maps 20 entries. The bindings attach no
   * click listener to it; the pay-now navigator call is wired to btnPaynow.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbMotoPayment;

  /**
   * This and the three TextViews after it are slots 11, 10, 7 and 14, found by id. No binding code
   * sets their text.
   */
  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtCountry;

  @NonNull
  public final android.widget.TextView txtDescriptionResent;

  @NonNull
  public final android.widget.TextView txtServiceCharge;

  /**
   * Read when a click arrives and null until the setter runs. While it is null, every click is
   * ignored.
   */
  @Bindable
  protected com.alviria.ui.payment_moto.MotoPaymentViewModel mMotoPaymentViewModel;

  protected FragmentMotoPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancel,
      android.widget.TextView btnPaynow,
      android.widget.EditText etAmount,
      android.widget.EditText etCVV,
      android.widget.EditText etCardHolderName,
      android.widget.EditText etCardNumber,
      android.widget.EditText etExpiryDate,
      android.widget.EditText etTip,
      androidx.constraintlayout.widget.Group groupEditAmount,
      androidx.constraintlayout.widget.Group groupTitle,
      android.widget.ImageView imgCountry,
      android.widget.ImageView imgEdit,
      android.widget.ImageView imgSetting,
      android.widget.ImageView ivBack,
      com.alviria.custom_view.LoadingButton lbMotoPayment,
      android.widget.TextView txtAmount,
      android.widget.TextView txtCountry,
      android.widget.TextView txtDescriptionResent,
      android.widget.TextView txtServiceCharge) {
    // The subclass fills these parameters from mapped slots, for example bindings[5] into
    // btnCancel. It passes 0 local fields because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPaynow = btnPaynow;
    this.etAmount = etAmount;
    this.etCVV = etCVV;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumber = etCardNumber;
    this.etExpiryDate = etExpiryDate;
    this.etTip = etTip;
    this.groupEditAmount = groupEditAmount;
    this.groupTitle = groupTitle;
    this.imgCountry = imgCountry;
    this.imgEdit = imgEdit;
    this.imgSetting = imgSetting;
    this.ivBack = ivBack;
    this.lbMotoPayment = lbMotoPayment;
    this.txtAmount = txtAmount;
    this.txtCountry = txtCountry;
    this.txtDescriptionResent = txtDescriptionResent;
    this.txtServiceCharge = txtServiceCharge;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x1, notifies BR id 35 and requests a rebind.
   */
  public abstract void setMotoPaymentViewModel(@Nullable com.alviria.ui.payment_moto.MotoPaymentViewModel motoPaymentViewModel);

  @Nullable
  public com.alviria.ui.payment_moto.MotoPaymentViewModel getMotoPaymentViewModel() {
    return mMotoPaymentViewModel;
  }

  @NonNull
  public static FragmentMotoPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentMotoPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMotoPaymentBinding>inflateInternal(inflater, R.layout.fragment_moto_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMotoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent ViewGroup, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotoPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMotoPaymentBinding>inflateInternal(inflater, R.layout.fragment_moto_payment, null, false, component);
  }

  public static FragmentMotoPaymentBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMotoPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMotoPaymentBinding)bind(component, view, R.layout.fragment_moto_payment);
  }
}
