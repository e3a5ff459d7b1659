/*
 * Exposes the change-number layout's views as final fields and keeps the ChangeNumberViewModel
 * variable that FragmentChangeNumberBindingImpl assigns through the abstract setter under variable
 * id 13. In the Impl only imgBack and lbNext get click listeners, routed to the navigator's back
 * and next handlers; the country image, the two text views and the mobile field are located by id.
 * The factories without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one.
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
 * Views of R.layout.fragment_change_number: country flag and code, the number field and the next button.
 */
public abstract class FragmentChangeNumberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cvCountry;

  @NonNull
  public final android.widget.EditText edtMobile;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbNext;

  @NonNull
  public final android.widget.TextView txtCountry;

  @NonNull
  public final android.widget.TextView txtSetting;

  /**
   * Null until set; a click while it or its navigator is null does nothing.
   */
  @Bindable
  protected com.alviria.ui.change_number.ChangeNumberViewModel mChangeNumberViewModel;

  /**
   * Parameters follow name order: the Impl passes bindings 4, 6, 1, 2, 5, 3, so cvCountry and
   * imgBack, both ImageView, and txtCountry and txtSetting, both TextView, can be swapped without
   * a compile error.
   */
  protected FragmentChangeNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cvCountry,
      android.widget.EditText edtMobile,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbNext,
      android.widget.TextView txtCountry,
      android.widget.TextView txtSetting) {
    // Local field count 0 comes from the Impl, which observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCountry = cvCountry;
    this.edtMobile = edtMobile;
    this.imgBack = imgBack;
    this.lbNext = lbNext;
    this.txtCountry = txtCountry;
    this.txtSetting = txtSetting;
  }

  public abstract void setChangeNumberViewModel(@Nullable com.alviria.ui.change_number.ChangeNumberViewModel changeNumberViewModel);

  @Nullable
  public com.alviria.ui.change_number.ChangeNumberViewModel getChangeNumberViewModel() {
    return mChangeNumberViewModel;
  }

  @NonNull
  public static FragmentChangeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentChangeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeNumberBinding>inflateInternal(inflater, R.layout.fragment_change_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<FragmentChangeNumberBinding>inflateInternal(inflater, R.layout.fragment_change_number, null, false, component);
  }

  public static FragmentChangeNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeNumberBinding)bind(component, view, R.layout.fragment_change_number);
  }
}
