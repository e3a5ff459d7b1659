/*
 * Exposes imgBack and the RecyclerView of the connect-purchase layout as public final fields,
 * together with a bindable view model that a concrete subclass sets. Every inflate and bind
 * overload resolves to R.layout.fragment_card_reader_connect_purchase, and the short forms supply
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
 * Views of R.layout.fragment_card_reader_connect_purchase: the connect / purchase options.
 */
public abstract class FragmentCardReaderConnectPurchaseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass passes in; fragment code reads it
   * directly.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConnectPurchase;

  /**
   * Null until setCardReaderConnectPurchaseViewModel is called; the getter returns the field as
   * is.
   */
  @Bindable
  protected com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel mCardReaderConnectPurchaseViewModel;

  /**
   * Subclasses must pass the views in this order, imgBack then rvConnectPurchase; because their
   * types differ, a swap is a compile error.
   */
  protected FragmentCardReaderConnectPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      androidx.recyclerview.widget.RecyclerView rvConnectPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvConnectPurchase = rvConnectPurchase;
  }

  public abstract void setCardReaderConnectPurchaseViewModel(@Nullable com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel cardReaderConnectPurchaseViewModel);

  @Nullable
  public com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel getCardReaderConnectPurchaseViewModel() {
    return mCardReaderConnectPurchaseViewModel;
  }

  @NonNull
  public static FragmentCardReaderConnectPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCardReaderConnectPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardReaderConnectPurchaseBinding>inflateInternal(inflater, R.layout.fragment_card_reader_connect_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardReaderConnectPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardReaderConnectPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false are passed, so the returned root has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCardReaderConnectPurchaseBinding>inflateInternal(inflater, R.layout.fragment_card_reader_connect_purchase, null, false, component);
  }

  public static FragmentCardReaderConnectPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardReaderConnectPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is asked for this layout's id and its result is cast to this type, so the
    // view should be that layout's root.
    return (FragmentCardReaderConnectPurchaseBinding)bind(component, view, R.layout.fragment_card_reader_connect_purchase);
  }
}
