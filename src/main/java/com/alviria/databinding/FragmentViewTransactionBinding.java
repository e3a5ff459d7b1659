/*
 * Holds twenty-six views of the transaction detail screen and the viewTransactionViewModel
 * variable, each fixed in a final field by the constructor. A subclass must pass the views in
 * exactly the parameter order below. Many parameters share a type, so a swap would compile but
 * wire the wrong view. The static inflate and bind overloads create or attach a binding for
 * R.layout.fragment_view_transaction; the deprecated ones take an explicit component, and the
 * others pass DataBindingUtil's default.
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
 * Views of R.layout.fragment_view_transaction: the transaction detail fields and the refund, receipt and print actions.
 */
public abstract class FragmentViewTransactionBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * one call can show or hide that set together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group cardDetailsGroup;

  /**
   * cardPrint, cardReceipt and cardRefund are consecutive CardView parameters, so their order in
   * the constructor must match these fields.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardPrint;

  @NonNull
  public final androidx.cardview.widget.CardView cardReceipt;

  @NonNull
  public final androidx.cardview.widget.CardView cardRefund;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgCountryIcon;

  @NonNull
  public final android.widget.ImageView imgTransaction;

  /**
   * The field is spelled progressTrasnaction, and callers must use that name as written.
   */
  @NonNull
  public final android.widget.ProgressBar progressTrasnaction;

  /**
   * From txtDate on, most details come as a label view and a value view, such as txtDate and
   * txtDateValue. txtEmail pairs with txtEmailTitle instead, with the suffix on the other view.
   */
  @NonNull
  public final android.widget.TextView txtDate;

  @NonNull
  public final android.widget.TextView txtDateValue;

  @NonNull
  public final android.widget.TextView txtDescription;

  @NonNull
  public final android.widget.TextView txtDescriptionValue;

  @NonNull
  public final android.widget.TextView txtEmail;

  @NonNull
  public final android.widget.TextView txtEmailTitle;

  @NonNull
  public final android.widget.TextView txtLast4;

  @NonNull
  public final android.widget.TextView txtLast4Value;

  @NonNull
  public final android.widget.TextView txtPaymentMethod;

  @NonNull
  public final android.widget.TextView txtPaymentMethodValue;

  @NonNull
  public final android.widget.TextView txtSource;

  @NonNull
  public final android.widget.TextView txtSourceValue;

  @NonNull
  public final android.widget.TextView txtStatus;

  @NonNull
  public final android.widget.TextView txtStatusValue;

  @NonNull
  public final android.widget.TextView txtTitle;

  @NonNull
  public final android.widget.TextView txtTransactionId;

  @NonNull
  public final android.widget.TextView txtTransactionIdValue;

  @NonNull
  public final android.widget.TextView txtTransactionTitle;

  /**
   * Null until setViewTransactionViewModel is called on the concrete subclass. The getter returns
   * it as stored.
   */
  @Bindable
  protected com.alviria.ui.view_transaction.ViewTransactionViewModel mViewTransactionViewModel;

  protected FragmentViewTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Group cardDetailsGroup,
      androidx.cardview.widget.CardView cardPrint,
      androidx.cardview.widget.CardView cardReceipt,
      androidx.cardview.widget.CardView cardRefund,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgCountryIcon,
      android.widget.ImageView imgTransaction,
      android.widget.ProgressBar progressTrasnaction,
      android.widget.TextView txtDate,
      android.widget.TextView txtDateValue,
      android.widget.TextView txtDescription,
      android.widget.TextView txtDescriptionValue,
      android.widget.TextView txtEmail,
      android.widget.TextView txtEmailTitle,
      android.widget.TextView txtLast4,
      android.widget.TextView txtLast4Value,
      android.widget.TextView txtPaymentMethod,
      android.widget.TextView txtPaymentMethodValue,
      android.widget.TextView txtSource,
      android.widget.TextView txtSourceValue,
      android.widget.TextView txtStatus,
      android.widget.TextView txtStatusValue,
      android.widget.TextView txtTitle,
      android.widget.TextView txtTransactionId,
      android.widget.TextView txtTransactionIdValue,
      android.widget.TextView txtTransactionTitle) {
    // The parent constructor runs first with _localFieldCount, and then the 26 assignments fill
    // the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetailsGroup = cardDetailsGroup;
    this.cardPrint = cardPrint;
    this.cardReceipt = cardReceipt;
    this.cardRefund = cardRefund;
    this.imgBack = imgBack;
    this.imgCountryIcon = imgCountryIcon;
    this.imgTransaction = imgTransaction;
    this.progressTrasnaction = progressTrasnaction;
    this.txtDate = txtDate;
    this.txtDateValue = txtDateValue;
    this.txtDescription = txtDescription;
    this.txtDescriptionValue = txtDescriptionValue;
    this.txtEmail = txtEmail;
    this.txtEmailTitle = txtEmailTitle;
    this.txtLast4 = txtLast4;
    this.txtLast4Value = txtLast4Value;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPaymentMethodValue = txtPaymentMethodValue;
    this.txtSource = txtSource;
    this.txtSourceValue = txtSourceValue;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtTitle = txtTitle;
    this.txtTransactionId = txtTransactionId;
    this.txtTransactionIdValue = txtTransactionIdValue;
    this.txtTransactionTitle = txtTransactionTitle;
  }

  /**
   * This method is abstract, so the concrete subclass decides how setting the view model marks
   * bindings dirty and requests a rebind.
   */
  public abstract void setViewTransactionViewModel(@Nullable com.alviria.ui.view_transaction.ViewTransactionViewModel viewTransactionViewModel);

  @Nullable
  public com.alviria.ui.view_transaction.ViewTransactionViewModel getViewTransactionViewModel() {
    return mViewTransactionViewModel;
  }

  @NonNull
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component here, and the four-argument overload forwards it to
    // inflateInternal together with the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewTransactionBinding>inflateInternal(inflater, R.layout.fragment_view_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewTransactionBinding>inflateInternal(inflater, R.layout.fragment_view_transaction, null, false, component);
  }

  public static FragmentViewTransactionBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_view_transaction layout. The two-argument bind
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewTransactionBinding)bind(component, view, R.layout.fragment_view_transaction);
  }
}
