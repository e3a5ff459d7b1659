/*
 * Exposes the QR code screen's views as final fields: the back and settings icons, the country
 * flag and name, the amount, the QR image, the payment link text and a progress bar. It also
 * exposes the QRCodeViewModel variable, whose setter a subclass supplies. A subclass constructor
 * passes the views in, and this constructor stores each one exactly once. The static factories
 * either inflate R.layout.fragment_q_r_code through ViewDataBinding.inflateInternal or bind an
 * existing view with ViewDataBinding.bind. Any factory called without a component uses
 * DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.fragment_q_r_code: the amount, the QR code of the payment link and progress.
 */
public abstract class FragmentQRCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgCountry;

  @NonNull
  public final android.widget.ImageView imgQrCode;

  @NonNull
  public final android.widget.ImageView imgSetting;

  @NonNull
  public final android.widget.ProgressBar progressQrCode;

  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtCountry;

  @NonNull
  public final android.widget.TextView txtPaymentLink;

  /**
   * Null until a subclass's setQrCodeViewModel stores a value; getQrCodeViewModel reads it back
   * without any change.
   */
  @Bindable
  protected com.alviria.ui.qr_code.QRCodeViewModel mQrCodeViewModel;

  protected FragmentQRCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgCountry,
      android.widget.ImageView imgQrCode,
      android.widget.ImageView imgSetting,
      android.widget.ProgressBar progressQrCode,
      android.widget.TextView txtAmount,
      android.widget.TextView txtCountry,
      android.widget.TextView txtPaymentLink) {
    // The parent constructor takes the component, the root and the count of observed local fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgCountry = imgCountry;
    this.imgQrCode = imgQrCode;
    this.imgSetting = imgSetting;
    this.progressQrCode = progressQrCode;
    this.txtAmount = txtAmount;
    this.txtCountry = txtCountry;
    this.txtPaymentLink = txtPaymentLink;
  }

  public abstract void setQrCodeViewModel(@Nullable com.alviria.ui.qr_code.QRCodeViewModel qrCodeViewModel);

  @Nullable
  public com.alviria.ui.qr_code.QRCodeViewModel getQrCodeViewModel() {
    return mQrCodeViewModel;
  }

  @NonNull
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload, which does the
    // actual inflation against R.layout.fragment_q_r_code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQRCodeBinding>inflateInternal(inflater, R.layout.fragment_q_r_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; that overload then inflates with a null parent and
    // attachToRoot false, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQRCodeBinding>inflateInternal(inflater, R.layout.fragment_q_r_code, null, false, component);
  }

  public static FragmentQRCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQRCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to R.layout.fragment_q_r_code, so the view
    // passed in must come from that layout.
    return (FragmentQRCodeBinding)bind(component, view, R.layout.fragment_q_r_code);
  }
}
