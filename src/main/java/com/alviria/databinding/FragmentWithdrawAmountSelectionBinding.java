/*
 * Holds the typed views and the view model slot for the withdrawal amount layout, and offers
 * static factories that either inflate that layout or bind an existing view of it. Each overload
 * without a component argument forwards to its sibling with DataBindingUtil.getDefaultComponent().
 * The component overloads pass the layout id to ViewDataBinding, and the subclass constructor then
 * fills the final view fields once.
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
 * Views of R.layout.fragment_withdraw_amount_selection: balance, amount field, bank account and continue button.
 */
public abstract class FragmentWithdrawAmountSelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtAmount;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbContinue;

  @NonNull
  public final android.widget.TextView txtAvailableBalanceAmount;

  @NonNull
  public final android.widget.TextView txtBankAccount;

  @NonNull
  public final android.widget.TextView txtCurrency;

  @Bindable
  protected com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel mWithdrawAmountSelectionViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views arrive already resolved and are each stored once.
   */
  protected FragmentWithdrawAmountSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtAmount,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbContinue,
      android.widget.TextView txtAvailableBalanceAmount,
      android.widget.TextView txtBankAccount,
      android.widget.TextView txtCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAmount = edtAmount;
    this.imgBack = imgBack;
    this.lbContinue = lbContinue;
    this.txtAvailableBalanceAmount = txtAvailableBalanceAmount;
    this.txtBankAccount = txtBankAccount;
    this.txtCurrency = txtCurrency;
  }

  public abstract void setWithdrawAmountSelectionViewModel(@Nullable com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel withdrawAmountSelectionViewModel);

  /**
   * Returns the last model set, or null if none has been set.
   */
  @Nullable
  public com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel getWithdrawAmountSelectionViewModel() {
    return mWithdrawAmountSelectionViewModel;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated layout is added to root, as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentWithdrawAmountSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawAmountSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawAmountSelectionBinding>inflateInternal(inflater, R.layout.fragment_withdraw_amount_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawAmountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawAmountSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back unattached and the
    // layout params of its XML root are not applied.
    return ViewDataBinding.<FragmentWithdrawAmountSelectionBinding>inflateInternal(inflater, R.layout.fragment_withdraw_amount_selection, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_withdraw_amount_selection instead of inflating a
   * new one; the overload below casts the result to this type.
   */
  public static FragmentWithdrawAmountSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawAmountSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithdrawAmountSelectionBinding)bind(component, view, R.layout.fragment_withdraw_amount_selection);
  }
}
