/*
 * Declares the abstract data-binding base for the service-charge tip layout. It exposes seven
 * views as final fields: a card, an amount field, a back image and four text views. The subclass
 * passes these in after mapping the inflated tree. No bindable variable, setter or getter is
 * declared here. The inflate and bind overloads delegate to ViewDataBinding with this layout's id
 * and fill in DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Views of R.layout.layout_service_charge_tip, the tip / service charge dialog.
 */
public abstract class LayoutServiceChargeTipBinding extends ViewDataBinding {
  /**
   * Each field is set once, in constructor parameter order, so a subclass must pass its views in
   * that exact order.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardMakePayment;

  /**
   * The one editable view; nothing in this binding reads or writes its text.
   */
  @NonNull
  public final android.widget.EditText edtAmount;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtMakePayment;

  @NonNull
  public final android.widget.TextView txtPercentage;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * The views arrive already cast by the subclass; a view of the wrong type fails there with a
   * ClassCastException, before this body runs.
   */
  protected LayoutServiceChargeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardMakePayment,
      android.widget.EditText edtAmount,
      android.widget.ImageView imgBack,
      android.widget.TextView txtAmount,
      android.widget.TextView txtMakePayment,
      android.widget.TextView txtPercentage,
      android.widget.TextView txtTitle) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMakePayment = cardMakePayment;
    this.edtAmount = edtAmount;
    this.imgBack = imgBack;
    this.txtAmount = txtAmount;
    this.txtMakePayment = txtMakePayment;
    this.txtPercentage = txtPercentage;
    this.txtTitle = txtTitle;
  }

  /**
   * Equivalent to the four-argument form with the default component filled in.
   */
  @NonNull
  public static LayoutServiceChargeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static LayoutServiceChargeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, creates the binding for its root and returns it; attachToRoot true adds
    // the tree to root.
    return ViewDataBinding.<LayoutServiceChargeTipBinding>inflateInternal(inflater, R.layout.layout_service_charge_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutServiceChargeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceChargeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the tree stays detached and no parent's layout params are
    // applied.
    return ViewDataBinding.<LayoutServiceChargeTipBinding>inflateInternal(inflater, R.layout.layout_service_charge_tip, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutServiceChargeTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceChargeTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, hence the cast.
    return (LayoutServiceChargeTipBinding)bind(component, view, R.layout.layout_service_charge_tip);
  }
}
