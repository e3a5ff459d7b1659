/*
 * Gives typed access to the image and text views of the raw_menu_list layout through Android data
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding.bind on a view that is already inflated. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). RawMenuListBindingImpl extends
 * this class, fills imgMenu and txtTitle from the ids img_menu and txt_title, and binds no
 * variables.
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
 * Views of R.layout.raw_menu_list: the entry icon and title.
 */
public abstract class RawMenuListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgMenu;

  @NonNull
  public final android.widget.TextView txtTitle;

  protected RawMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgMenu,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMenu = imgMenu;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RawMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload below with the default component, so both routes
    // inflate the layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static RawMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RawMenuListBinding>inflateInternal(inflater, R.layout.raw_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static RawMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RawMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RawMenuListBinding>inflateInternal(inflater, R.layout.raw_menu_list, null, false, component);
  }

  public static RawMenuListBinding bind(@NonNull View view) {
    // Nothing is inflated here; the view must already hold the raw_menu_list views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RawMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RawMenuListBinding)bind(component, view, R.layout.raw_menu_list);
  }
}
