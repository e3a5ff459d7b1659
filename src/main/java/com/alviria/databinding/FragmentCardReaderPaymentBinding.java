/*
 * Holds eight views of the card-reader payment layout as public final fields set once in the
 * constructor, plus a bindable CardReaderPaymentViewModel whose setter a subclass implements.
 * Fragment code reaches the views through these fields. The static inflate and bind overloads all
 * resolve to R.layout.fragment_card_reader_payment, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.fragment_card_reader_payment: the amount, the reader list, the progress message and retry.
 */
public abstract class FragmentCardReaderPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgCountry;

  @NonNull
  public final android.widget.ProgressBar progressReader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReaders;

  /**
   * The four TextView fields share a type, so only argument order tells them apart.
   */
  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtCountry;

  @NonNull
  public final android.widget.TextView txtRetry;

  @NonNull
  public final android.widget.TextView txtStatus;

  /**
   * Null until the subclass setter runs; getCardReaderPaymentViewModel returns it unchanged.
   */
  @Bindable
  protected com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel mCardReaderPaymentViewModel;

  /**
   * Arguments follow field-name order, imgBack through txtStatus. Passing txtRetry and txtStatus
   * swapped would still compile and wire each field to the other view.
   */
  protected FragmentCardReaderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgCountry,
      android.widget.ProgressBar progressReader,
      androidx.recyclerview.widget.RecyclerView rvReaders,
      android.widget.TextView txtAmount,
      android.widget.TextView txtCountry,
      android.widget.TextView txtRetry,
      android.widget.TextView txtStatus) {
    // The super call comes first, as Java requires; the fields are final, so each is assigned
    // exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgCountry = imgCountry;
    this.progressReader = progressReader;
    this.rvReaders = rvReaders;
    this.txtAmount = txtAmount;
    this.txtCountry = txtCountry;
    this.txtRetry = txtRetry;
    this.txtStatus = txtStatus;
  }

  public abstract void setCardReaderPaymentViewModel(@Nullable com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel cardReaderPaymentViewModel);

  @Nullable
  public com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel getCardReaderPaymentViewModel() {
    return mCardReaderPaymentViewModel;
  }

  @NonNull
  public static FragmentCardReaderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCardReaderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardReaderPaymentBinding>inflateInternal(inflater, R.layout.fragment_card_reader_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardReaderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardReaderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentCardReaderPaymentBinding>inflateInternal(inflater, R.layout.fragment_card_reader_payment, null, false, component);
  }

  public static FragmentCardReaderPaymentBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of this layout for the inherited
    // bind to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardReaderPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardReaderPaymentBinding)bind(component, view, R.layout.fragment_card_reader_payment);
  }
}
