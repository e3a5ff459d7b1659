/*
 * Declares the views of the success page layout that other code can reach, along with its one
 * view-model variable, and offers static inflate and bind factories. Each factory without a
 * component argument fills in DataBindingUtil.getDefaultComponent and calls the deprecated
 * overload. That overload passes R.layout.fragment_success_page_common to
 * ViewDataBinding.inflateInternal or bind. A subclass must supply setSuccessPageCommonViewModel,
 * and the getter returns the field that setter writes.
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
 * Views of R.layout.fragment_success_page_common that the code uses, and its successPageCommonViewModel variable (BR id 50).
 */
public abstract class FragmentSuccessPageCommonBinding extends ViewDataBinding {
  /**
   * The view fields are set once, in the constructor, from the array that the subclass maps.
   */
  @NonNull
  public final android.widget.TextView lbPaymentSuccess;

  @NonNull
  public final android.widget.TextView txtNewEmail;

  @NonNull
  public final android.widget.TextView txtPaymentApprov;

  @NonNull
  public final android.widget.TextView txtSetting;

  @NonNull
  public final android.widget.TextView txtSuccessCommon;

  /**
   * Stays null until a setter call or setVariable with id 50 stores a view model.
   */
  @Bindable
  protected com.alviria.ui.success_page_common.SuccessPageCommonViewModel mSuccessPageCommonViewModel;

  /**
   * _localFieldCount is the number of observed local fields; FragmentSuccessPageCommonBindingImpl
   * passes 0.
   */
  protected FragmentSuccessPageCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView lbPaymentSuccess,
      android.widget.TextView txtNewEmail,
      android.widget.TextView txtPaymentApprov,
      android.widget.TextView txtSetting,
      android.widget.TextView txtSuccessCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbPaymentSuccess = lbPaymentSuccess;
    this.txtNewEmail = txtNewEmail;
    this.txtPaymentApprov = txtPaymentApprov;
    this.txtSetting = txtSetting;
    this.txtSuccessCommon = txtSuccessCommon;
  }

  /**
   * Returns nothing, so callers read the value back through getSuccessPageCommonViewModel.
   */
  public abstract void setSuccessPageCommonViewModel(@Nullable com.alviria.ui.success_page_common.SuccessPageCommonViewModel successPageCommonViewModel);

  @Nullable
  public com.alviria.ui.success_page_common.SuccessPageCommonViewModel getSuccessPageCommonViewModel() {
    return mSuccessPageCommonViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSuccessPageCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentSuccessPageCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuccessPageCommonBinding>inflateInternal(inflater, R.layout.fragment_success_page_common, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuccessPageCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessPageCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout parameters are applied to the
    // layout's root.
    return ViewDataBinding.<FragmentSuccessPageCommonBinding>inflateInternal(inflater, R.layout.fragment_success_page_common, null, false, component);
  }

  /**
   * For a view already inflated from fragment_success_page_common; a view from another layout
   * cannot yield this type.
   */
  public static FragmentSuccessPageCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessPageCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (FragmentSuccessPageCommonBinding)bind(component, view, R.layout.fragment_success_page_common);
  }
}
