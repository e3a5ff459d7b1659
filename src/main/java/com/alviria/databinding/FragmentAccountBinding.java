/*
 * Holds the ten view references of the account layout and its view model variable, and supplies
 * the static entry points that build a binding for that layout. Overloads without a component take
 * DataBindingUtil's default component and forward to their deprecated twins, which pass
 * R.layout.fragment_account to ViewDataBinding. ViewDataBinding then creates the concrete
 * subclass, which casts each view from its slot and calls the protected constructor in a fixed
 * parameter order. The view model is only kept here; the subclass's setter stores it, raises its
 * dirty bit and requests a rebind. Clicks on the cards and the settings image read the view model
 * from this field at click time.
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
 * Views of R.layout.fragment_account: balance, withdraw and payment cards, payouts list and the maintenance notice.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * cardMakePayment, cardWithdraw and imgSetting are the only views the subclass attaches click
   * listeners to.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardMakePayment;

  @NonNull
  public final androidx.cardview.widget.CardView cardWithdraw;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constMaintenance;

  @NonNull
  public final android.widget.ImageView imgSetting;

  @NonNull
  public final android.widget.LinearLayout layoutContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWithdrawList;

  /**
   * The two shimmer fields share a type, as do the two CardViews and the two TextViews, so only
   * the constructor's argument order decides which view lands in which field.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerAccount;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerWithdraw;

  @NonNull
  public final android.widget.TextView txtReportNot;

  @NonNull
  public final android.widget.TextView txtTotalBalance;

  @Bindable
  protected com.alviria.ui.account.AccountViewModel mAccountViewModel;

  /**
   * Parameters follow the field names in alphabetical order; a subclass that passes same-typed
   * views in another order would compile but wire the wrong views.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardMakePayment,
      androidx.cardview.widget.CardView cardWithdraw,
      androidx.constraintlayout.widget.ConstraintLayout constMaintenance,
      android.widget.ImageView imgSetting,
      android.widget.LinearLayout layoutContent,
      androidx.recyclerview.widget.RecyclerView rvWithdrawList,
      com.facebook.shimmer.ShimmerFrameLayout shimmerAccount,
      com.facebook.shimmer.ShimmerFrameLayout shimmerWithdraw,
      android.widget.TextView txtReportNot,
      android.widget.TextView txtTotalBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMakePayment = cardMakePayment;
    this.cardWithdraw = cardWithdraw;
    this.constMaintenance = constMaintenance;
    this.imgSetting = imgSetting;
    this.layoutContent = layoutContent;
    this.rvWithdrawList = rvWithdrawList;
    this.shimmerAccount = shimmerAccount;
    this.shimmerWithdraw = shimmerWithdraw;
    this.txtReportNot = txtReportNot;
    this.txtTotalBalance = txtTotalBalance;
  }

  /**
   * Implemented by the subclass, which stores the value, sets dirty bit 0x1, notifies property 2
   * and requests a rebind.
   */
  public abstract void setAccountViewModel(@Nullable com.alviria.ui.account.AccountViewModel accountViewModel);

  @Nullable
  public com.alviria.ui.account.AccountViewModel getAccountViewModel() {
    return mAccountViewModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_account.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
