/*
 * Gives typed access to the sixteen views of fragment_business_detail that code uses, and to a
 * BasicDetailViewModel variable. Ten of the views are CustomEditText inputs; the rest are a
 * ProgressBar, a LoadingButton, an ImageView and three TextViews. Every factory method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_business_detail.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor
 * sets each final view field once; the model field is written by the subclass setter and read by
 * the getter.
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
 * Views of R.layout.fragment_business_detail that the code uses, and its basicDetailViewModel variable (BR id 7).
 */
public abstract class FragmentBusinessDetailBinding extends ViewDataBinding {
  /**
   * The ten CustomEditText fields are set in alphabetical order, which differs from their slot
   * order in FragmentBusinessDetailBindingImpl; ceBuildingName, first here, comes from slot 11.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceBuildingName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceBusinessName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceBusinessTradingName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceBusinessType;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceCity;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceCompanyHouseNumber;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceEmail;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePhoneNumber;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePostcode;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceStreet;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbLogIn;

  /**
   * progressBusinessDetail is a plain ProgressBar reached by id; no binding in this layout's
   * classes sets its visibility, so code that shows or hides it does so directly.
   */
  @NonNull
  public final android.widget.ProgressBar progressBusinessDetail;

  @NonNull
  public final android.widget.TextView txtSubTitle;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * txtTitleBack and imgBack are the only views here that get click listeners from the binding.
   */
  @NonNull
  public final android.widget.TextView txtTitleBack;

  /**
   * Uses the same type and BR id 7 as the two basic-detail bindings, so one model instance can be
   * set on all three.
   */
  @Bindable
  protected com.alviria.ui.signup.about_you.BasicDetailViewModel mBasicDetailViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the subclass passes 0.
   */
  protected FragmentBusinessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceBuildingName,
      com.alviria.custom_view.CustomEditText ceBusinessName,
      com.alviria.custom_view.CustomEditText ceBusinessTradingName,
      com.alviria.custom_view.CustomEditText ceBusinessType,
      com.alviria.custom_view.CustomEditText ceCity,
      com.alviria.custom_view.CustomEditText ceCompanyHouseNumber,
      com.alviria.custom_view.CustomEditText ceEmail,
      com.alviria.custom_view.CustomEditText cePhoneNumber,
      com.alviria.custom_view.CustomEditText cePostcode,
      com.alviria.custom_view.CustomEditText ceStreet,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbLogIn,
      android.widget.ProgressBar progressBusinessDetail,
      android.widget.TextView txtSubTitle,
      android.widget.TextView txtTitle,
      android.widget.TextView txtTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceBuildingName = ceBuildingName;
    this.ceBusinessName = ceBusinessName;
    this.ceBusinessTradingName = ceBusinessTradingName;
    this.ceBusinessType = ceBusinessType;
    this.ceCity = ceCity;
    this.ceCompanyHouseNumber = ceCompanyHouseNumber;
    this.ceEmail = ceEmail;
    this.cePhoneNumber = cePhoneNumber;
    this.cePostcode = cePostcode;
    this.ceStreet = ceStreet;
    this.imgBack = imgBack;
    this.lbLogIn = lbLogIn;
    this.progressBusinessDetail = progressBusinessDetail;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtTitleBack = txtTitleBack;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x1 and notifies BR id 7; passing null
   * makes both click listeners do nothing.
   */
  public abstract void setBasicDetailViewModel(@Nullable com.alviria.ui.signup.about_you.BasicDetailViewModel basicDetailViewModel);

  @Nullable
  public com.alviria.ui.signup.about_you.BasicDetailViewModel getBasicDetailViewModel() {
    return mBasicDetailViewModel;
  }

  /**
   * attachToRoot decides whether the new hierarchy is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessDetailBinding>inflateInternal(inflater, R.layout.fragment_business_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessDetailBinding>inflateInternal(inflater, R.layout.fragment_business_detail, null, false, component);
  }

  /**
   * Binds a view that already holds this layout's hierarchy, using the default component.
   */
  public static FragmentBusinessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base ViewDataBinding type.
    return (FragmentBusinessDetailBinding)bind(component, view, R.layout.fragment_business_detail);
  }
}
