/*
 * Abstract binding for the dispute layout, holding typed references to its five views and a
 * bindable DisputeViewModel field. Instances come either from the inflate overloads, which all
 * reach ViewDataBinding.inflateInternal with this layout id, or from bind on a view already
 * inflated from that layout. The concrete subclass supplies the views through the constructor and
 * implements setDisputeViewModel.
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
 * Views of R.layout.fragment_dispute: status filters, the dispute list, progress and empty text.
 */
public abstract class FragmentDisputeBinding extends ViewDataBinding {
  /**
   * Final view fields, set once by the constructor from the subclass arguments.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ProgressBar progressDispute;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDisputeHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDisputeList;

  @NonNull
  public final android.widget.TextView txtReportNot;

  /**
   * Null until setDisputeViewModel runs; the getter returns the stored reference.
   */
  @Bindable
  protected com.alviria.ui.dispute.DisputeViewModel mDisputeViewModel;

  /**
   * Arguments are matched by position; the two RecyclerView parameters share a type, so swapping
   * them would compile but bind the wrong lists.
   */
  protected FragmentDisputeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.ProgressBar progressDispute,
      androidx.recyclerview.widget.RecyclerView rvDisputeHeader,
      androidx.recyclerview.widget.RecyclerView rvDisputeList,
      android.widget.TextView txtReportNot) {
    // The subclass passes 0, so ViewDataBinding tracks no observable fields here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.progressDispute = progressDispute;
    this.rvDisputeHeader = rvDisputeHeader;
    this.rvDisputeList = rvDisputeList;
    this.txtReportNot = txtReportNot;
  }

  /**
   * The subclass stores the view model, sets a dirty bit and requests a rebind.
   */
  public abstract void setDisputeViewModel(@Nullable com.alviria.ui.dispute.DisputeViewModel disputeViewModel);

  @Nullable
  public com.alviria.ui.dispute.DisputeViewModel getDisputeViewModel() {
    return mDisputeViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only provides layout parameters.
    return ViewDataBinding.<FragmentDisputeBinding>inflateInternal(inflater, R.layout.fragment_dispute, root, attachToRoot, component);
  }

  /**
   * Inflates detached, as the overload it calls passes a null parent and false.
   */
  @NonNull
  public static FragmentDisputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDisputeBinding>inflateInternal(inflater, R.layout.fragment_dispute, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentDisputeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisputeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result.
    return (FragmentDisputeBinding)bind(component, view, R.layout.fragment_dispute);
  }
}
