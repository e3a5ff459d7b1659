/*
 * Gives typed access to the nine views of fragment_basic_detail that code uses, six of them
 * CustomEditText inputs, and to its BasicDetailViewModel variable. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_basic_detail. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent(). The final view fields are set
 * once by the constructor. The model field is written by the subclass setter and read by
 * getBasicDetailViewModel.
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
 * Views of R.layout.fragment_basic_detail that the code uses, and its basicDetailViewModel variable (BR id 7).
 */
public abstract class FragmentBasicDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceConfirmPassword;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceEmail;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceFirstName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceLastName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePassword;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePhoneNumber;

  /**
   * imgBack is one of the two views whose clicks FragmentBasicDetailBindingImpl routes to the
   * navigator; the other is txtAlreadyHaveAccount.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbLogIn;

  @NonNull
  public final android.widget.TextView txtAlreadyHaveAccount;

  /**
   * Shares its type and BR id 7 with the address and business detail bindings, so the same view
   * model object can be set on all three.
   */
  @Bindable
  protected com.alviria.ui.signup.about_you.BasicDetailViewModel mBasicDetailViewModel;

  /**
   * The view arguments come in alphabetical field order, not layout order, and the subclass
   * reorders its slots to match; for example, slot 8 comes first as ceConfirmPassword.
   */
  protected FragmentBasicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceConfirmPassword,
      com.alviria.custom_view.CustomEditText ceEmail,
      com.alviria.custom_view.CustomEditText ceFirstName,
      com.alviria.custom_view.CustomEditText ceLastName,
      com.alviria.custom_view.CustomEditText cePassword,
      com.alviria.custom_view.CustomEditText cePhoneNumber,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbLogIn,
      android.widget.TextView txtAlreadyHaveAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceConfirmPassword = ceConfirmPassword;
    this.ceEmail = ceEmail;
    this.ceFirstName = ceFirstName;
    this.ceLastName = ceLastName;
    this.cePassword = cePassword;
    this.cePhoneNumber = cePhoneNumber;
    this.imgBack = imgBack;
    this.lbLogIn = lbLogIn;
    this.txtAlreadyHaveAccount = txtAlreadyHaveAccount;
  }

  /**
   * Implementations must store the argument in mBasicDetailViewModel, since
   * getBasicDetailViewModel reads only that field.
   */
  public abstract void setBasicDetailViewModel(@Nullable com.alviria.ui.signup.about_you.BasicDetailViewModel basicDetailViewModel);

  @Nullable
  public com.alviria.ui.signup.about_you.BasicDetailViewModel getBasicDetailViewModel() {
    return mBasicDetailViewModel;
  }

  /**
   * attachToRoot true adds the inflated hierarchy to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static FragmentBasicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentBasicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicDetailBinding>inflateInternal(inflater, R.layout.fragment_basic_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicDetailBinding>inflateInternal(inflater, R.layout.fragment_basic_detail, null, false, component);
  }

  /**
   * Binds an existing view hierarchy of this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentBasicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasicDetailBinding)bind(component, view, R.layout.fragment_basic_detail);
  }
}
