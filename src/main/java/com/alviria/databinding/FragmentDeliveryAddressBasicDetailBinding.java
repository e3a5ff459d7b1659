/*
 * Abstract binding for the delivery address basic detail layout. It holds typed references to that
 * layout's six views and a bindable DeliveryAddressBasicDetailViewModel field that the concrete
 * subclass fills in. Callers get an instance in one of two ways. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already inflated from
 * this layout. Subclasses pass the views to the constructor and implement
 * setDeliveryAddressBasicDetailViewModel to store the view model.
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
 * Views of R.layout.fragment_delivery_address_basic_detail: the delivery address fields and the continue button.
 */
public abstract class FragmentDeliveryAddressBasicDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once by the constructor from arguments the subclass
   * supplies.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceBuildingName;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceCity;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePostcode;

  @NonNull
  public final com.alviria.custom_view.CustomEditText ceStreet;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbContinue;

  /**
   * Stays null until the subclass setter runs; the getter below returns whatever reference is
   * stored here.
   */
  @Bindable
  protected com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel mDeliveryAddressBasicDetailViewModel;

  /**
   * Arguments bind by position, so the four CustomEditText parameters must arrive in exactly this
   * order; swapping two of them still compiles but fills the wrong fields.
   */
  protected FragmentDeliveryAddressBasicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceBuildingName,
      com.alviria.custom_view.CustomEditText ceCity,
      com.alviria.custom_view.CustomEditText cePostcode,
      com.alviria.custom_view.CustomEditText ceStreet,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbContinue) {
    // The subclass passes 0 for _localFieldCount, so ViewDataBinding tracks no observable fields
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ceBuildingName = ceBuildingName;
    this.ceCity = ceCity;
    this.cePostcode = cePostcode;
    this.ceStreet = ceStreet;
    this.imgBack = imgBack;
    this.lbContinue = lbContinue;
  }

  /**
   * The concrete subclass stores the argument, marks a dirty bit and requests a rebind; null is
   * accepted.
   */
  public abstract void setDeliveryAddressBasicDetailViewModel(@Nullable com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel deliveryAddressBasicDetailViewModel);

  @Nullable
  public com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel getDeliveryAddressBasicDetailViewModel() {
    return mDeliveryAddressBasicDetailViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentDeliveryAddressBasicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentDeliveryAddressBasicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentDeliveryAddressBasicDetailBinding>inflateInternal(inflater, R.layout.fragment_delivery_address_basic_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the overload this calls passes null and false.
   */
  @NonNull
  public static FragmentDeliveryAddressBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryAddressBasicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryAddressBasicDetailBinding>inflateInternal(inflater, R.layout.fragment_delivery_address_basic_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentDeliveryAddressBasicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryAddressBasicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result to this type.
    return (FragmentDeliveryAddressBasicDetailBinding)bind(component, view, R.layout.fragment_delivery_address_basic_detail);
  }
}
