/*
 * Holds typed references to the views of the payment settings layout, so fragment code can reach
 * them without lookups by id, and carries the PaymentSettingsViewModel variable that the layout
 * binds to. Instances come from the static inflate or bind factories, which hand
 * R.layout.fragment_payment_settings to the data-binding runtime. That runtime builds the concrete
 * subclass, whose constructor passes each view into the protected constructor here. The view
 * fields are final and set once at construction, while the view model field changes through the
 * abstract setter that the subclass implements and is read back by the getter.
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
 * Views of R.layout.fragment_payment_settings: tip, VAT and service charge settings and the payment option switches.
 */
public abstract class FragmentPaymentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardCash;

  @NonNull
  public final androidx.cardview.widget.CardView cardMoto;

  @NonNull
  public final androidx.cardview.widget.CardView cardPayByLink;

  @NonNull
  public final androidx.cardview.widget.CardView cardQrCode;

  @NonNull
  public final androidx.cardview.widget.CardView cardServiceCharge;

  @NonNull
  public final androidx.cardview.widget.CardView cardTip;

  @NonNull
  public final androidx.cardview.widget.CardView cardVat;

  /**
   * These four ConstraintLayout fields point at containers rather than single controls, so a
   * visibility change applied to one of them also hides or shows every child view inside it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constAmountSelect;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constPaymentOptions;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constServiceSelect;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constVatSelect;

  /**
   * The two EditText fields are the only editable inputs among these views; this class does no
   * parsing or checking of their text, so any numeric meaning has to be derived by the code that
   * reads them.
   */
  @NonNull
  public final android.widget.EditText edtAmount;

  @NonNull
  public final android.widget.EditText edtAmountTip;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgCash;

  @NonNull
  public final android.widget.ImageView imgMoto;

  @NonNull
  public final android.widget.ImageView imgPayByLink;

  @NonNull
  public final android.widget.ImageView imgQrCode;

  @NonNull
  public final android.widget.ImageView imgService;

  @NonNull
  public final android.widget.ImageView imgTip;

  @NonNull
  public final android.widget.ImageView imgVat;

  /**
   * Each of the seven SwitchCompat fields pairs by name with one card above, except that
   * cardServiceCharge pairs with switchService; this class attaches no change listeners to any of
   * them.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchCash;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchMoto;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchPayByLink;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchQrCode;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchService;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchTip;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchVat;

  /**
   * The percentage text fields are declared in name order, so txt20Percentage sits between
   * txt0Percentage and txt5Percentage, and the constructor parameters keep that same order.
   */
  @NonNull
  public final android.widget.TextView txt0Percentage;

  @NonNull
  public final android.widget.TextView txt20Percentage;

  @NonNull
  public final android.widget.TextView txt5Percentage;

  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtAmountService;

  @NonNull
  public final android.widget.TextView txtExtraCharge;

  @NonNull
  public final android.widget.TextView txtPercentage;

  @NonNull
  public final android.widget.TextView txtPercentageService;

  @NonNull
  public final android.widget.TextView txtSave;

  @NonNull
  public final android.widget.TextView txtSaveTip;

  @NonNull
  public final android.widget.TextView txtService;

  @NonNull
  public final android.widget.TextView txtTip;

  @NonNull
  public final android.widget.TextView txtTitle;

  @NonNull
  public final android.widget.TextView txtVat;

  /**
   * These five fields are typed only as View, so code that needs a more specific widget type has
   * to cast them.
   */
  @NonNull
  public final android.view.View view;

  @NonNull
  public final android.view.View view1;

  @NonNull
  public final android.view.View viewService;

  @NonNull
  public final android.view.View viewService1;

  @NonNull
  public final android.view.View viewVat;

  @Bindable
  protected com.alviria.ui.payment_settings.PaymentSettingsViewModel mPaymentSettingsViewModel;

  /**
   * After _bindingComponent, _root and _localFieldCount, the parameters follow the field
   * declaration order; many share a type, so a subclass that passes two same-typed views in
   * swapped positions would still compile but wire the wrong view to a field.
   */
  protected FragmentPaymentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardCash,
      androidx.cardview.widget.CardView cardMoto,
      androidx.cardview.widget.CardView cardPayByLink,
      androidx.cardview.widget.CardView cardQrCode,
      androidx.cardview.widget.CardView cardServiceCharge,
      androidx.cardview.widget.CardView cardTip,
      androidx.cardview.widget.CardView cardVat,
      androidx.constraintlayout.widget.ConstraintLayout constAmountSelect,
      androidx.constraintlayout.widget.ConstraintLayout constPaymentOptions,
      androidx.constraintlayout.widget.ConstraintLayout constServiceSelect,
      androidx.constraintlayout.widget.ConstraintLayout constVatSelect,
      android.widget.EditText edtAmount,
      android.widget.EditText edtAmountTip,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgCash,
      android.widget.ImageView imgMoto,
      android.widget.ImageView imgPayByLink,
      android.widget.ImageView imgQrCode,
      android.widget.ImageView imgService,
      android.widget.ImageView imgTip,
      android.widget.ImageView imgVat,
      androidx.appcompat.widget.SwitchCompat switchCash,
      androidx.appcompat.widget.SwitchCompat switchMoto,
      androidx.appcompat.widget.SwitchCompat switchPayByLink,
      androidx.appcompat.widget.SwitchCompat switchQrCode,
      androidx.appcompat.widget.SwitchCompat switchService,
      androidx.appcompat.widget.SwitchCompat switchTip,
      androidx.appcompat.widget.SwitchCompat switchVat,
      android.widget.TextView txt0Percentage,
      android.widget.TextView txt20Percentage,
      android.widget.TextView txt5Percentage,
      android.widget.TextView txtAmount,
      android.widget.TextView txtAmountService,
      android.widget.TextView txtExtraCharge,
      android.widget.TextView txtPercentage,
      android.widget.TextView txtPercentageService,
      android.widget.TextView txtSave,
      android.widget.TextView txtSaveTip,
      android.widget.TextView txtService,
      android.widget.TextView txtTip,
      android.widget.TextView txtTitle,
      android.widget.TextView txtVat,
      android.view.View view,
      android.view.View view1,
      android.view.View viewService,
      android.view.View viewService1,
      android.view.View viewVat) {
    // Java requires the super call first; ViewDataBinding stores the root view and the binding
    // component there before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCash = cardCash;
    this.cardMoto = cardMoto;
    this.cardPayByLink = cardPayByLink;
    this.cardQrCode = cardQrCode;
    this.cardServiceCharge = cardServiceCharge;
    this.cardTip = cardTip;
    this.cardVat = cardVat;
    this.constAmountSelect = constAmountSelect;
    this.constPaymentOptions = constPaymentOptions;
    this.constServiceSelect = constServiceSelect;
    this.constVatSelect = constVatSelect;
    this.edtAmount = edtAmount;
    this.edtAmountTip = edtAmountTip;
    this.imgBack = imgBack;
    this.imgCash = imgCash;
    this.imgMoto = imgMoto;
    this.imgPayByLink = imgPayByLink;
    this.imgQrCode = imgQrCode;
    this.imgService = imgService;
    this.imgTip = imgTip;
    this.imgVat = imgVat;
    this.switchCash = switchCash;
    this.switchMoto = switchMoto;
    this.switchPayByLink = switchPayByLink;
    this.switchQrCode = switchQrCode;
    this.switchService = switchService;
    this.switchTip = switchTip;
    this.switchVat = switchVat;
    this.txt0Percentage = txt0Percentage;
    this.txt20Percentage = txt20Percentage;
    this.txt5Percentage = txt5Percentage;
    this.txtAmount = txtAmount;
    this.txtAmountService = txtAmountService;
    this.txtExtraCharge = txtExtraCharge;
    this.txtPercentage = txtPercentage;
    this.txtPercentageService = txtPercentageService;
    this.txtSave = txtSave;
    this.txtSaveTip = txtSaveTip;
    this.txtService = txtService;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
    this.txtVat = txtVat;
    this.view = view;
    this.view1 = view1;
    this.viewService = viewService;
    this.viewService1 = viewService1;
    this.viewVat = viewVat;
  }

  /**
   * Declared here and implemented by the concrete data-binding subclass, which is the only place
   * the store of the view model is tied to rebinding.
   */
  public abstract void setPaymentSettingsViewModel(@Nullable com.alviria.ui.payment_settings.PaymentSettingsViewModel paymentSettingsViewModel);

  @Nullable
  public com.alviria.ui.payment_settings.PaymentSettingsViewModel getPaymentSettingsViewModel() {
    return mPaymentSettingsViewModel;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns whatever was last passed to
   * DataBindingUtil.setDefaultComponent, which may be null, and that value is forwarded to the
   * four-argument overload.
   */
  @NonNull
  public static FragmentPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_payment_settings and returns the binding built for it;
    // with attachToRoot true the inflated root is added to root, otherwise root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentPaymentSettingsBinding>inflateInternal(inflater, R.layout.fragment_payment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so layout attributes of the root that
    // need a parent are not resolved and the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentPaymentSettingsBinding>inflateInternal(inflater, R.layout.fragment_payment_settings, null, false, component);
  }

  /**
   * Builds a binding for a view that was already inflated from this layout instead of inflating a
   * new one.
   */
  public static FragmentPaymentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime pick the binding class for that layout; the cast holds only
    // when the view really came from fragment_payment_settings.
    return (FragmentPaymentSettingsBinding)bind(component, view, R.layout.fragment_payment_settings);
  }
}
