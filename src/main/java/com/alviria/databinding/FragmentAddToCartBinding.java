/*
 * Declares the typed holder for the add-to-cart layout. It has nine non-null view references, one
 * bindable view model slot, and static factories that either inflate R.layout.fragment_add_to_cart
 * or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by the layout id. The concrete
 * subclass they return finds the views, passes them up through the protected constructor and
 * implements the abstract setter.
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
 * Views of R.layout.fragment_add_to_cart: product image, name, price, description, quantity stepper and add button.
 */
public abstract class FragmentAddToCartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtQuantity;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgCardReader;

  @NonNull
  public final android.widget.ImageView imgMinus;

  @NonNull
  public final android.widget.ImageView imgPlus;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lblAddToCart;

  @NonNull
  public final android.widget.TextView txtCardReaderName;

  @NonNull
  public final android.widget.TextView txtInstruction;

  @NonNull
  public final android.widget.TextView txtPrice;

  /**
   * Null until the subclass's setter stores a view model, so getAddToCartViewModel returns null
   * before binding.
   */
  @Bindable
  protected com.alviria.ui.purchase.add_to_cart.AddToCartViewModel mAddToCartViewModel;

  /**
   * The subclass passes views in exactly this parameter order, and its casts must follow it.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentAddToCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtQuantity,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgCardReader,
      android.widget.ImageView imgMinus,
      android.widget.ImageView imgPlus,
      com.alviria.custom_view.LoadingButton lblAddToCart,
      android.widget.TextView txtCardReaderName,
      android.widget.TextView txtInstruction,
      android.widget.TextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtQuantity = edtQuantity;
    this.imgBack = imgBack;
    this.imgCardReader = imgCardReader;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.lblAddToCart = lblAddToCart;
    this.txtCardReaderName = txtCardReaderName;
    this.txtInstruction = txtInstruction;
    this.txtPrice = txtPrice;
  }

  public abstract void setAddToCartViewModel(@Nullable com.alviria.ui.purchase.add_to_cart.AddToCartViewModel addToCartViewModel);

  @Nullable
  public com.alviria.ui.purchase.add_to_cart.AddToCartViewModel getAddToCartViewModel() {
    return mAddToCartViewModel;
  }

  @NonNull
  public static FragmentAddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component, which may be null, and forwards to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentAddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<FragmentAddToCartBinding>inflateInternal(inflater, R.layout.fragment_add_to_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAddToCartBinding>inflateInternal(inflater, R.layout.fragment_add_to_cart, null, false, component);
  }

  public static FragmentAddToCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddToCartBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by the layout id, so the cast holds only for a view inflated
    // from R.layout.fragment_add_to_cart.
    return (FragmentAddToCartBinding)bind(component, view, R.layout.fragment_add_to_cart);
  }
}
