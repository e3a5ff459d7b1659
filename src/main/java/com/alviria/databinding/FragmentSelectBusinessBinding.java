/*
 * Exposes the select-business screen's views as final fields: the back icon, a LoadingButton, a
 * ProgressBar, the business RecyclerView and a LinearLayout named shimmerSelect. It also holds the
 * SelectBusinessViewModel variable. The protected constructor stores each view once from a
 * subclass, and the subclass also supplies the abstract setter. Static factories produce a binding
 * either by inflating R.layout.fragment_select_business through ViewDataBinding.inflateInternal or
 * by binding an existing view through ViewDataBinding.bind. When no component is given, they use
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
 * Views of R.layout.fragment_select_business that the code uses, and its selectBusinessViewModel variable (BR id 46).
 */
public abstract class FragmentSelectBusinessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbSelectBusiness;

  @NonNull
  public final android.widget.ProgressBar progressSelectBusiness;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelectBusiness;

  @NonNull
  public final android.widget.LinearLayout shimmerSelect;

  /**
   * Begins null; only a subclass setter assigns it, and getSelectBusinessViewModel hands it back
   * as stored.
   */
  @Bindable
  protected com.alviria.ui.select_business.SelectBusinessViewModel mSelectBusinessViewModel;

  protected FragmentSelectBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbSelectBusiness,
      android.widget.ProgressBar progressSelectBusiness,
      androidx.recyclerview.widget.RecyclerView rvSelectBusiness,
      android.widget.LinearLayout shimmerSelect) {
    // Gives ViewDataBinding the component, root view and observed-field count before the five view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.lbSelectBusiness = lbSelectBusiness;
    this.progressSelectBusiness = progressSelectBusiness;
    this.rvSelectBusiness = rvSelectBusiness;
    this.shimmerSelect = shimmerSelect;
  }

  public abstract void setSelectBusinessViewModel(@Nullable com.alviria.ui.select_business.SelectBusinessViewModel selectBusinessViewModel);

  @Nullable
  public com.alviria.ui.select_business.SelectBusinessViewModel getSelectBusinessViewModel() {
    return mSelectBusinessViewModel;
  }

  @NonNull
  public static FragmentSelectBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the overload that calls inflateInternal with
    // this layout's id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectBusinessBinding>inflateInternal(inflater, R.layout.fragment_select_business, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the returned
    // root view goes.
    return ViewDataBinding.<FragmentSelectBusinessBinding>inflateInternal(inflater, R.layout.fragment_select_business, null, false, component);
  }

  public static FragmentSelectBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which holds only when the view was
    // inflated from R.layout.fragment_select_business.
    return (FragmentSelectBusinessBinding)bind(component, view, R.layout.fragment_select_business);
  }
}
