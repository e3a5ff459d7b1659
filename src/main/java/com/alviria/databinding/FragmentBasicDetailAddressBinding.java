/*
 * Gives typed access to the views of fragment_basic_detail_address and to its one variable, a
 * BasicDetailViewModel. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_basic_detail_address. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The view fields are final and
 * set once by the constructor, which the subclass calls with its mapped views. The view model sits
 * in mBasicDetailViewModel, which the abstract setter fills and the getter reads.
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
 * Views of R.layout.fragment_basic_detail_address that the code uses, and its basicDetailViewModel variable (BR id 7).
 */
public abstract class FragmentBasicDetailAddressBinding extends ViewDataBinding {
  /**
   * Like each view field here, ceCity is final and assigned only in the constructor, so it refers
   * to the same view for the binding's whole life.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceCity;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceHouseNumber;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePostcode;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceSpinner;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceStreet;

  @NonNull
  public final android.widget.ImageView imgBack1;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbLogIn;

  @NonNull
  public final android.widget.TextView txtAlreadyHaveAccount;

  /**
   * Null until setBasicDetailViewModel runs; the getter returns whatever the subclass setter last
   * stored here, null included.
   */
  @Bindable
  protected com.alviria.ui.signup.about_you.BasicDetailViewModel mBasicDetailViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and
   * FragmentBasicDetailAddressBindingImpl passes 0. The view arguments come in alphabetical field
   * order, and the subclass reorders its slots to match.
   */
  protected FragmentBasicDetailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceCity,
      com.alviria.custom_view.CustomEditText ceHouseNumber,
      com.alviria.custom_view.CustomEditText cePostcode,
      com.alviria.custom_view.CustomEditText ceSpinner,
      com.alviria.custom_view.CustomEditText ceStreet,
      android.widget.ImageView imgBack1,
      com.alviria.custom_view.LoadingButton lbLogIn,
      android.widget.TextView txtAlreadyHaveAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceCity = ceCity;
    this.ceHouseNumber = ceHouseNumber;
    this.cePostcode = cePostcode;
    this.ceSpinner = ceSpinner;
    this.ceStreet = ceStreet;
    this.imgBack1 = imgBack1;
    this.lbLogIn = lbLogIn;
    this.txtAlreadyHaveAccount = txtAlreadyHaveAccount;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x1 and calls notifyPropertyChanged(7);
   * null is accepted and turns the click handler into a no-op.
   */
  public abstract void setBasicDetailViewModel(@Nullable com.alviria.ui.signup.about_you.BasicDetailViewModel basicDetailViewModel);

  @Nullable
  public com.alviria.ui.signup.about_you.BasicDetailViewModel getBasicDetailViewModel() {
    return mBasicDetailViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new hierarchy; with true
   * the hierarchy is added to root.
   */
  @NonNull
  public static FragmentBasicDetailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentBasicDetailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicDetailAddressBinding>inflateInternal(inflater, R.layout.fragment_basic_detail_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentBasicDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicDetailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicDetailAddressBinding>inflateInternal(inflater, R.layout.fragment_basic_detail_address, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's hierarchy instead of inflating a new one, using
   * the default component.
   */
  public static FragmentBasicDetailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicDetailAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasicDetailAddressBinding)bind(component, view, R.layout.fragment_basic_detail_address);
  }
}
