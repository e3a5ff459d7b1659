/*
 * Abstract binding for the dispute detail layout. It holds typed references to its fourteen views
 * and a bindable DisputeDetailViewModel field. Instances come from the inflate overloads or from
 * bind; every inflate path ends in ViewDataBinding.inflateInternal with this layout id. The
 * concrete subclass collects the views, passes them to the constructor in its parameter order, and
 * implements setDisputeDetailViewModel to store the view model and request a rebind.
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
 * Views of R.layout.fragment_dispute_detail: amount, status badge, card, customer, reason, dates and the respond buttons.
 */
public abstract class FragmentDisputeDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constDays;

  /**
   * groupRespond is a ConstraintLayout Group, a helper that references other views in the layout
   * rather than holding children itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupRespond;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgDays;

  /**
   * lbCounterDispute and txtAcceptDispute are the two views that the subclass gives click
   * listeners, alongside imgBack.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbCounterDispute;

  @NonNull
  public final android.widget.TextView txtAcceptDispute;

  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtCardNumber;

  @NonNull
  public final android.widget.TextView txtDate;

  @NonNull
  public final android.widget.TextView txtDispute;

  @NonNull
  public final android.widget.TextView txtEmail;

  @NonNull
  public final android.widget.TextView txtReason;

  @NonNull
  public final android.widget.TextView txtTransactionId;

  @NonNull
  public final android.widget.TextView txtUserName;

  /**
   * Null until the subclass setter runs; the getter returns the stored reference.
   */
  @Bindable
  protected com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel mDisputeDetailViewModel;

  /**
   * Binding is by position. Nine TextView parameters share a type, so any reordering still
   * compiles but puts text views in the wrong fields.
   */
  protected FragmentDisputeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constDays,
      androidx.constraintlayout.widget.Group groupRespond,
      android.widget.ImageView imgBack,
      android.widget.ImageView imgDays,
      com.alviria.custom_view.LoadingButton lbCounterDispute,
      android.widget.TextView txtAcceptDispute,
      android.widget.TextView txtAmount,
      android.widget.TextView txtCardNumber,
      android.widget.TextView txtDate,
      android.widget.TextView txtDispute,
      android.widget.TextView txtEmail,
      android.widget.TextView txtReason,
      android.widget.TextView txtTransactionId,
      android.widget.TextView txtUserName) {
    // The subclass passes 0, so ViewDataBinding tracks no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.constDays = constDays;
    this.groupRespond = groupRespond;
    this.imgBack = imgBack;
    this.imgDays = imgDays;
    this.lbCounterDispute = lbCounterDispute;
    this.txtAcceptDispute = txtAcceptDispute;
    this.txtAmount = txtAmount;
    this.txtCardNumber = txtCardNumber;
    this.txtDate = txtDate;
    this.txtDispute = txtDispute;
    this.txtEmail = txtEmail;
    this.txtReason = txtReason;
    this.txtTransactionId = txtTransactionId;
    this.txtUserName = txtUserName;
  }

  /**
   * The subclass stores the argument, sets a dirty bit and requests a rebind; null is allowed.
   */
  public abstract void setDisputeDetailViewModel(@Nullable com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel disputeDetailViewModel);

  @Nullable
  public com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel getDisputeDetailViewModel() {
    return mDisputeDetailViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentDisputeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentDisputeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only contributes layout parameters and does not receive the
    // view.
    return ViewDataBinding.<FragmentDisputeDetailBinding>inflateInternal(inflater, R.layout.fragment_dispute_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, since the overload it calls passes null and false.
   */
  @NonNull
  public static FragmentDisputeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisputeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same call as the parented overload, with the parent fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentDisputeDetailBinding>inflateInternal(inflater, R.layout.fragment_dispute_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentDisputeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisputeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result to this type.
    return (FragmentDisputeDetailBinding)bind(component, view, R.layout.fragment_dispute_detail);
  }
}
