/*
 * Declares the typed holder for a screen with four CustomEditText inputs, a back ImageView, a
 * LoadingButton and a ProgressBar, all non-null, plus a bindable view model slot. Its static
 * factories either inflate R.layout.fragment_bank_detail or attach to a view that is already
 * inflated. The overloads without a component fill in the default component and delegate to the
 * deprecated ones. The concrete subclass that those calls return passes the views through the
 * protected constructor and implements setBankDetailViewModel.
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
 * Views of R.layout.fragment_bank_detail that the code uses, and its bankDetailViewModel variable (BR id 6).
 */
public abstract class FragmentBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceAccountHolderName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceAccountNumber;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceBankName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceSortCode;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbSubmit;

  @NonNull
  public final android.widget.ProgressBar progressBankDetail;

  /**
   * Starts null; getBankDetailViewModel returns whatever the subclass's setter last stored,
   * including null.
   */
  @Bindable
  protected com.alviria.ui.bank_detail.BankDetailViewModel mBankDetailViewModel;

  /**
   * The subclass's casts follow this parameter order. ceAccountNumber is second here although it
   * sits in slot 5 of the subclass's array, so reordering these parameters needs the casts changed
   * too.
   */
  protected FragmentBankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceAccountHolderName,
      com.alviria.custom_view.CustomEditText ceAccountNumber,
      com.alviria.custom_view.CustomEditText ceBankName,
      com.alviria.custom_view.CustomEditText ceSortCode,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbSubmit,
      android.widget.ProgressBar progressBankDetail) {
    // The base constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ceAccountHolderName = ceAccountHolderName;
    this.ceAccountNumber = ceAccountNumber;
    this.ceBankName = ceBankName;
    this.ceSortCode = ceSortCode;
    this.imgBack = imgBack;
    this.lbSubmit = lbSubmit;
    this.progressBankDetail = progressBankDetail;
  }

  public abstract void setBankDetailViewModel(@Nullable com.alviria.ui.bank_detail.BankDetailViewModel bankDetailViewModel);

  @Nullable
  public com.alviria.ui.bank_detail.BankDetailViewModel getBankDetailViewModel() {
    return mBankDetailViewModel;
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component, which may be null, and forwards to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentBankDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_detail, null, false, component);
  }

  public static FragmentBankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class by the layout id, so the cast holds only for a view inflated
    // from R.layout.fragment_bank_detail.
    return (FragmentBankDetailBinding)bind(component, view, R.layout.fragment_bank_detail);
  }
}
