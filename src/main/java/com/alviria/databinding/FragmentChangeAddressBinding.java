/*
 * Exposes the views of the change-address layout as final fields and holds the
 * ChangeAddressViewModel variable, alongside static factories that inflate or bind that layout.
 * FragmentChangeAddressBindingImpl fills the fields from its mapped bindings array and implements
 * the setter, which stores the model, sets dirty flag 0x1, notifies property id 11 and requests a
 * rebind. Each factory overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one.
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
 * Views of R.layout.fragment_change_address: building, street, city and postcode fields and the save button.
 */
public abstract class FragmentChangeAddressBinding extends ViewDataBinding {
  /**
   * Slot 3 of the Impl's bindings array, located by R.id.ce_building_name.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceBuildingName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceCity;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePostcode;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceStreet;

  /**
   * Slot 1, a tagged view: the Impl clears its tag and attaches the listener that calls the
   * navigator's onBackButtonClicked.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Slot 2; its click reaches onSaveButtonClicked unless the view model or its navigator is null.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbSave;

  /**
   * Null until setChangeAddressViewModel runs; each click reads it afresh, so a later set changes
   * where clicks go.
   */
  @Bindable
  protected com.alviria.ui.change_home_address.ChangeAddressViewModel mChangeAddressViewModel;

  /**
   * Parameters run in name order, not slot order: the Impl passes bindings 3, 5, 6, 4, 1, 2, and
   * reordering the four same-typed edit texts would still compile while wiring the wrong fields.
   */
  protected FragmentChangeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceBuildingName,
      com.alviria.custom_view.CustomEditText ceCity,
      com.alviria.custom_view.CustomEditText cePostcode,
      com.alviria.custom_view.CustomEditText ceStreet,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbSave) {
    // The Impl passes 0 local fields, as it observes no fields and its onFieldChange always
    // returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.ceBuildingName = ceBuildingName;
    this.ceCity = ceCity;
    this.cePostcode = cePostcode;
    this.ceStreet = ceStreet;
    this.imgBack = imgBack;
    this.lbSave = lbSave;
  }

  public abstract void setChangeAddressViewModel(@Nullable com.alviria.ui.change_home_address.ChangeAddressViewModel changeAddressViewModel);

  @Nullable
  public com.alviria.ui.change_home_address.ChangeAddressViewModel getChangeAddressViewModel() {
    return mChangeAddressViewModel;
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeAddressBinding>inflateInternal(inflater, R.layout.fragment_change_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view comes back unattached.
    return ViewDataBinding.<FragmentChangeAddressBinding>inflateInternal(inflater, R.layout.fragment_change_address, null, false, component);
  }

  public static FragmentChangeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeAddressBinding)bind(component, view, R.layout.fragment_change_address);
  }
}
