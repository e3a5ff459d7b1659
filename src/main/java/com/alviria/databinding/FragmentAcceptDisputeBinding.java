/*
 * Holds the four view references of the accept-dispute layout and its view model variable, and
 * supplies the static entry points that turn that layout into a binding. Each inflate or bind
 * overload without a component fetches DataBindingUtil's default component and forwards to its
 * deprecated twin. The twin hands the layout id to ViewDataBinding, which builds the concrete
 * subclass; that subclass casts the views it found and passes them into the protected constructor.
 * The view model is only stored here, while the subclass's setter writes it, marks it dirty and
 * schedules a rebind.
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
 * Views of R.layout.fragment_accept_dispute: the disputed amount, the consequence text and the accept button.
 */
public abstract class FragmentAcceptDisputeBinding extends ViewDataBinding {
  /**
   * Non-null because the subclass casts every view from its slot in the inflated layout and hands
   * it in; imgBack and lbAccept are the two views that get click listeners.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbAccept;

  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtInfo;

  @Bindable
  protected com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel mAcceptDisputeViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected FragmentAcceptDisputeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbAccept,
      android.widget.TextView txtAmount,
      android.widget.TextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.lbAccept = lbAccept;
    this.txtAmount = txtAmount;
    this.txtInfo = txtInfo;
  }

  public abstract void setAcceptDisputeViewModel(@Nullable com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel acceptDisputeViewModel);

  @Nullable
  public com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel getAcceptDisputeViewModel() {
    return mAcceptDisputeViewModel;
  }

  @NonNull
  public static FragmentAcceptDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentAcceptDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAcceptDisputeBinding>inflateInternal(inflater, R.layout.fragment_accept_dispute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcceptDisputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentAcceptDisputeBinding>inflateInternal(inflater, R.layout.fragment_accept_dispute, null, false, component);
  }

  public static FragmentAcceptDisputeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcceptDisputeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_accept_dispute.
    return (FragmentAcceptDisputeBinding)bind(component, view, R.layout.fragment_accept_dispute);
  }
}
