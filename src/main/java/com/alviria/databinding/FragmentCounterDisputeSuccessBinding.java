/*
 * Holds the done button of the fragment_counter_dispute_success layout and the
 * CounterDisputeSuccessViewModel bound to it, with inflate and bind helpers that the layout id
 * ties to this type. The setter is abstract; the subclass stores the view model and schedules a
 * rebind.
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
 * Views of R.layout.fragment_counter_dispute_success: the success message and the done button.
 */
public abstract class FragmentCounterDisputeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbDone;

  /**
   * Null until the subclass setter runs; the getter returns it as it is.
   */
  @Bindable
  protected com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel mCounterDisputeSuccessViewModel;

  /**
   * lbDone is the only view field, and the subclass takes it from bindings[1].
   */
  protected FragmentCounterDisputeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.LoadingButton lbDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbDone = lbDone;
  }

  public abstract void setCounterDisputeSuccessViewModel(@Nullable com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel counterDisputeSuccessViewModel);

  @Nullable
  public com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel getCounterDisputeSuccessViewModel() {
    return mCounterDisputeSuccessViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component, which inflates
   * R.layout.fragment_counter_dispute_success.
   */
  @NonNull
  public static FragmentCounterDisputeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCounterDisputeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCounterDisputeSuccessBinding>inflateInternal(inflater, R.layout.fragment_counter_dispute_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCounterDisputeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same detached inflate as the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCounterDisputeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the view is inflated detached.
    return ViewDataBinding.<FragmentCounterDisputeSuccessBinding>inflateInternal(inflater, R.layout.fragment_counter_dispute_success, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_counter_dispute_success layout.
   */
  public static FragmentCounterDisputeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCounterDisputeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (FragmentCounterDisputeSuccessBinding)bind(component, view, R.layout.fragment_counter_dispute_success);
  }
}
