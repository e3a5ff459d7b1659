/*
 * Gives typed access to the back image and the rv_hardware RecyclerView of the hardware layout,
 * and to its view model. The inflate overloads build R.layout.fragment_hardware through
 * ViewDataBinding, and the bind overloads wrap a view already inflated from it. DataBindingUtil's
 * default component is used when none is passed. The subclass stores the view model, and the
 * getter returns it as stored.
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
 * Views of R.layout.fragment_hardware: the hardware list.
 */
public abstract class FragmentHardwareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * The subclass sets no adapter on this list, so whoever inflates the binding attaches one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHardware;

  /**
   * Null until it is set through the subclass setter.
   */
  @Bindable
  protected com.alviria.ui.hardware.HardwareViewModel mHardwareViewModel;

  /**
   * The subclass passes the views from slots 1 and 2, matching this parameter order.
   */
  protected FragmentHardwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      androidx.recyclerview.widget.RecyclerView rvHardware) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvHardware = rvHardware;
  }

  public abstract void setHardwareViewModel(@Nullable com.alviria.ui.hardware.HardwareViewModel hardwareViewModel);

  @Nullable
  public com.alviria.ui.hardware.HardwareViewModel getHardwareViewModel() {
    return mHardwareViewModel;
  }

  @NonNull
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentHardwareBinding>inflateInternal(inflater, R.layout.fragment_hardware, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, so the caller places the returned root.
    return ViewDataBinding.<FragmentHardwareBinding>inflateInternal(inflater, R.layout.fragment_hardware, null, false, component);
  }

  public static FragmentHardwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHardwareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_hardware.
    return (FragmentHardwareBinding)bind(component, view, R.layout.fragment_hardware);
  }
}
