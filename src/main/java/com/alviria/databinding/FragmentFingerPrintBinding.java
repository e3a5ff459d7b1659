/*
 * Gives typed access to the back image and the enable and skip text views of the fingerprint
 * layout, and to the fingerprint view model bound to it. Every inflate and bind overload ends in
 * ViewDataBinding. The inflate overloads build R.layout.fragment_finger_print, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default one. The views are fixed when the constructor runs, while the view
 * model is stored by the subclass setter and read back unchanged by the getter.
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
 * Views of R.layout.fragment_finger_print that the code uses, and its fingerPrintViewModel variable (BR id 28).
 */
public abstract class FragmentFingerPrintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.TextView txtEnable;

  @NonNull
  public final android.widget.TextView txtSkip;

  /**
   * Starts null and holds whatever the subclass setter last stored, null included.
   */
  @Bindable
  protected com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel mFingerPrintViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the view arguments must already come from
   * the inflated tree, because the fields are final.
   */
  protected FragmentFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.TextView txtEnable,
      android.widget.TextView txtSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.txtEnable = txtEnable;
    this.txtSkip = txtSkip;
  }

  public abstract void setFingerPrintViewModel(@Nullable com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel fingerPrintViewModel);

  @Nullable
  public com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel getFingerPrintViewModel() {
    return mFingerPrintViewModel;
  }

  @NonNull
  public static FragmentFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so one set through DataBindingUtil.setDefaultComponent applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFingerPrintBinding>inflateInternal(inflater, R.layout.fragment_finger_print, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentFingerPrintBinding>inflateInternal(inflater, R.layout.fragment_finger_print, null, false, component);
  }

  public static FragmentFingerPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.fragment_finger_print.
    return (FragmentFingerPrintBinding)bind(component, view, R.layout.fragment_finger_print);
  }
}
