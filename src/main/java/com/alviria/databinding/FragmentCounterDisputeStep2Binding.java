/*
 * Holds typed references to the views of the fragment_counter_dispute_step2 layout and to the
 * CounterDisputeStep2ViewModel bound to it, and leaves the setter to a subclass. The static
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component fill in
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
 * Views of R.layout.fragment_counter_dispute_step2: the customer, billing, policy and detail fields and the submit button.
 */
public abstract class FragmentCounterDisputeStep2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtAdditionalDetail;

  @NonNull
  public final android.widget.EditText edtBillingAddress;

  @NonNull
  public final android.widget.EditText edtCustomerEmail;

  @NonNull
  public final android.widget.EditText edtCustomerName;

  @NonNull
  public final android.widget.EditText edtRefundPolicy;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbSubmit;

  /**
   * This field is set only through the subclass setter and stays null until then, so
   * getCounterDisputeStep2ViewModel may return null.
   */
  @Bindable
  protected com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel mCounterDisputeStep2ViewModel;

  /**
   * The subclass passes the views in this exact parameter order; swapping two arguments would
   * store the wrong EditText in a field.
   */
  protected FragmentCounterDisputeStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtAdditionalDetail,
      android.widget.EditText edtBillingAddress,
      android.widget.EditText edtCustomerEmail,
      android.widget.EditText edtCustomerName,
      android.widget.EditText edtRefundPolicy,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAdditionalDetail = edtAdditionalDetail;
    this.edtBillingAddress = edtBillingAddress;
    this.edtCustomerEmail = edtCustomerEmail;
    this.edtCustomerName = edtCustomerName;
    this.edtRefundPolicy = edtRefundPolicy;
    this.imgBack = imgBack;
    this.lbSubmit = lbSubmit;
  }

  /**
   * The subclass implements this: it stores the view model, flags a rebind and notifies property
   * listeners.
   */
  public abstract void setCounterDisputeStep2ViewModel(@Nullable com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel counterDisputeStep2ViewModel);

  @Nullable
  public com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel getCounterDisputeStep2ViewModel() {
    return mCounterDisputeStep2ViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentCounterDisputeStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCounterDisputeStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCounterDisputeStep2Binding>inflateInternal(inflater, R.layout.fragment_counter_dispute_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCounterDisputeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, as the three-argument inflate does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCounterDisputeStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the resulting root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentCounterDisputeStep2Binding>inflateInternal(inflater, R.layout.fragment_counter_dispute_step2, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_counter_dispute_step2 layout.
   */
  public static FragmentCounterDisputeStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCounterDisputeStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (FragmentCounterDisputeStep2Binding)bind(component, view, R.layout.fragment_counter_dispute_step2);
  }
}
