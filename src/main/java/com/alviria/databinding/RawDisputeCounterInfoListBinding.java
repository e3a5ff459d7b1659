/*
 * Gives typed access to the two views of the raw_dispute_counter_info_list layout, an image and a
 * text, through Android data binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind on a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). RawDisputeCounterInfoListBindingImpl extends this class
 * and fills both fields from the views with ids img_select and txt_title.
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
 * Views of R.layout.raw_dispute_counter_info_list: the radio mark and the choice text.
 */
public abstract class RawDisputeCounterInfoListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgSelect;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * Both views are set once here and never change afterwards. The Impl passes 0 as
   * _localFieldCount, so no observable fields are tracked.
   */
  protected RawDisputeCounterInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgSelect,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RawDisputeCounterInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static RawDisputeCounterInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RawDisputeCounterInfoListBinding>inflateInternal(inflater, R.layout.raw_dispute_counter_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static RawDisputeCounterInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RawDisputeCounterInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and the layout_
    // attributes of its root have no parent to be resolved against.
    return ViewDataBinding.<RawDisputeCounterInfoListBinding>inflateInternal(inflater, R.layout.raw_dispute_counter_info_list, null, false, component);
  }

  public static RawDisputeCounterInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RawDisputeCounterInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RawDisputeCounterInfoListBinding)bind(component, view, R.layout.raw_dispute_counter_info_list);
  }
}
