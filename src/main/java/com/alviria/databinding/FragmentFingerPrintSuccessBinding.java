/*
 * Gives typed access to the back image and the lbContinue text view of the fingerprint-success
 * layout, and to its view model. The inflate overloads build
 * R.layout.fragment_finger_print_success through ViewDataBinding, and the bind overloads wrap a
 * view already inflated from it. Overloads without a component pass DataBindingUtil's default one.
 * The subclass supplies the view-model setter, and the getter returns the stored field unchanged.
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
 * Views of R.layout.fragment_finger_print_success that the code uses, and its fingerPrintSuccessViewModel variable (BR id 27).
 */
public abstract class FragmentFingerPrintSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.TextView lbContinue;

  /**
   * Null until the subclass setter stores a view model; the setter's annotation also allows
   * clearing it with null.
   */
  @Bindable
  protected com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel mFingerPrintSuccessViewModel;

  /**
   * The views arrive already found in the inflated tree and stay in final fields for the binding's
   * lifetime.
   */
  protected FragmentFingerPrintSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.TextView lbContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.lbContinue = lbContinue;
  }

  public abstract void setFingerPrintSuccessViewModel(@Nullable com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel fingerPrintSuccessViewModel);

  @Nullable
  public com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel getFingerPrintSuccessViewModel() {
    return mFingerPrintSuccessViewModel;
  }

  @NonNull
  public static FragmentFingerPrintSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentFingerPrintSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentFingerPrintSuccessBinding>inflateInternal(inflater, R.layout.fragment_finger_print_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerPrintSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerPrintSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentFingerPrintSuccessBinding>inflateInternal(inflater, R.layout.fragment_finger_print_success, null, false, component);
  }

  public static FragmentFingerPrintSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerPrintSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_finger_print_success.
    return (FragmentFingerPrintSuccessBinding)bind(component, view, R.layout.fragment_finger_print_success);
  }
}
