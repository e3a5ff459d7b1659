/*
 * Declares the back image and contact list views of the support layout, along with its
 * SupportViewModel variable, and offers static inflate and bind factories. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads.
 * Those hand R.layout.fragment_support to ViewDataBinding.inflateInternal or bind. A subclass
 * supplies setSupportViewModel, and the getter returns what it stores.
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
 * Views of R.layout.fragment_support: the contact list.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * The list view is exposed as a field; nothing here gives it an adapter or items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvListSupport;

  /**
   * Stays null until a view model is set, so the getter may return null.
   */
  @Bindable
  protected com.alviria.ui.support.SupportViewModel mSupportViewModel;

  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      androidx.recyclerview.widget.RecyclerView rvListSupport) {
    // The view fields are assigned after the base constructor has run, and only once, because they
    // are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvListSupport = rvListSupport;
  }

  public abstract void setSupportViewModel(@Nullable com.alviria.ui.support.SupportViewModel supportViewModel);

  @Nullable
  public com.alviria.ui.support.SupportViewModel getSupportViewModel() {
    return mSupportViewModel;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: no layout parameters from a parent are applied and the result is
    // not attached.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base return type to this layout's binding class.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
