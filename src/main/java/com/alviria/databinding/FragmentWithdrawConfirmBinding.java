/*
 * Holds the typed views and the view model slot for the withdrawal confirm layout, including two
 * Shimmer placeholders, a progress bar and a SlideToConfirm control. It also offers static
 * factories that inflate that layout or bind an existing view of it. Overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(), and the component overloads pass the layout
 * id to ViewDataBinding. A subclass constructor supplies all ten views once.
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
 * Views of R.layout.fragment_withdraw_confirm: amounts, fee, total payout, bank account line and the slide to confirm.
 */
public abstract class FragmentWithdrawConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ProgressBar progressWithdraw;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerTxtTotalPayoutValue;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerWithdrawValue;

  @NonNull
  public final com.alviria.custom_view.SlideToConfirm slideToConfirm;

  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtAmountValue;

  @NonNull
  public final android.widget.TextView txtAvailableBalanceAmount;

  @NonNull
  public final android.widget.TextView txtTotalPayoutValue;

  @NonNull
  public final android.widget.TextView txtWithdrawValue;

  @Bindable
  protected com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel mWithdrawConfirmViewModel;

  /**
   * The ten views are stored in final fields in parameter order, so a subclass must pass them in
   * exactly this order; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentWithdrawConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.ProgressBar progressWithdraw,
      com.facebook.shimmer.ShimmerFrameLayout shimmerTxtTotalPayoutValue,
      com.facebook.shimmer.ShimmerFrameLayout shimmerWithdrawValue,
      com.alviria.custom_view.SlideToConfirm slideToConfirm,
      android.widget.TextView txtAmount,
      android.widget.TextView txtAmountValue,
      android.widget.TextView txtAvailableBalanceAmount,
      android.widget.TextView txtTotalPayoutValue,
      android.widget.TextView txtWithdrawValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.progressWithdraw = progressWithdraw;
    this.shimmerTxtTotalPayoutValue = shimmerTxtTotalPayoutValue;
    this.shimmerWithdrawValue = shimmerWithdrawValue;
    this.slideToConfirm = slideToConfirm;
    this.txtAmount = txtAmount;
    this.txtAmountValue = txtAmountValue;
    this.txtAvailableBalanceAmount = txtAvailableBalanceAmount;
    this.txtTotalPayoutValue = txtTotalPayoutValue;
    this.txtWithdrawValue = txtWithdrawValue;
  }

  /**
   * Implementations record the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setWithdrawConfirmViewModel(@Nullable com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel withdrawConfirmViewModel);

  /**
   * Returns whatever was last set, or null before the first set.
   */
  @Nullable
  public com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel getWithdrawConfirmViewModel() {
    return mWithdrawConfirmViewModel;
  }

  /**
   * root may be null; attachToRoot decides whether the new layout is added to it.
   */
  @NonNull
  public static FragmentWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawConfirmBinding>inflateInternal(inflater, R.layout.fragment_withdraw_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned view is unattached and the layout params of the XML
   * root are not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawConfirmBinding>inflateInternal(inflater, R.layout.fragment_withdraw_confirm, null, false, component);
  }

  /**
   * Binds an existing view of fragment_withdraw_confirm instead of inflating one; the overload
   * below casts the result to this type.
   */
  public static FragmentWithdrawConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithdrawConfirmBinding)bind(component, view, R.layout.fragment_withdraw_confirm);
  }
}
