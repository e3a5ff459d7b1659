/*
 * Keeps typed references to the views of the counter-dispute step-one layout, among them three
 * lists, a scroll container and a continue button, plus the view model set through
 * setCounterDisputeStep1ViewModel. Callers get an instance from an inflate overload, which
 * inflates R.layout.fragment_counter_dispute_step1, or from bind, which wraps an existing view of
 * that layout. Both go through a ViewDataBinding helper. The view fields are fixed at
 * construction, while the view model starts as null and can be replaced at any time.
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
 * Views of R.layout.fragment_counter_dispute_step1: the why-win and product choices, product description and evidence list.
 */
public abstract class FragmentCounterDisputeStep1Binding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardProductServiceDetail;

  @NonNull
  public final androidx.cardview.widget.CardView cardWhyWinDispute;

  @NonNull
  public final android.widget.EditText edtProductDescription;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbContinue;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScroll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductSales;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUploadDocumentName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWhyWinDispute;

  @Bindable
  protected com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel mCounterDisputeStep1ViewModel;

  /**
   * The nine views arrive already found in the inflated tree and are stored once. _localFieldCount
   * is passed to ViewDataBinding as the number of observable fields tracked.
   */
  protected FragmentCounterDisputeStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardProductServiceDetail,
      androidx.cardview.widget.CardView cardWhyWinDispute,
      android.widget.EditText edtProductDescription,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbContinue,
      androidx.core.widget.NestedScrollView nestedScroll,
      androidx.recyclerview.widget.RecyclerView rvProductSales,
      androidx.recyclerview.widget.RecyclerView rvUploadDocumentName,
      androidx.recyclerview.widget.RecyclerView rvWhyWinDispute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardProductServiceDetail = cardProductServiceDetail;
    this.cardWhyWinDispute = cardWhyWinDispute;
    this.edtProductDescription = edtProductDescription;
    this.imgBack = imgBack;
    this.lbContinue = lbContinue;
    this.nestedScroll = nestedScroll;
    this.rvProductSales = rvProductSales;
    this.rvUploadDocumentName = rvUploadDocumentName;
    this.rvWhyWinDispute = rvWhyWinDispute;
  }

  public abstract void setCounterDisputeStep1ViewModel(@Nullable com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel counterDisputeStep1ViewModel);

  /**
   * Returns the stored view model, or null before one is set.
   */
  @Nullable
  public com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel getCounterDisputeStep1ViewModel() {
    return mCounterDisputeStep1ViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With a null root, nothing is attached whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentCounterDisputeStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCounterDisputeStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCounterDisputeStep1Binding>inflateInternal(inflater, R.layout.fragment_counter_dispute_step1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentCounterDisputeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCounterDisputeStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCounterDisputeStep1Binding>inflateInternal(inflater, R.layout.fragment_counter_dispute_step1, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_counter_dispute_step1, using the default
   * component, instead of inflating a new tree.
   */
  public static FragmentCounterDisputeStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCounterDisputeStep1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCounterDisputeStep1Binding)bind(component, view, R.layout.fragment_counter_dispute_step1);
  }
}
