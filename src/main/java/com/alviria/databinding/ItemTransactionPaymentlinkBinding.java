/*
 * Finds and holds the views of the payment-link transaction row, whose root is also exposed as
 * llMainLayout. inflate builds the tree detached, optionally adds it to the parent, then passes it
 * to bind. bind looks up six text views by id in a fixed order and builds the holder, or throws
 * for the first id it cannot find. Every field is final, so a built instance never changes which
 * views it points to.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alviria.R;

/**
 * Holds references to the views of R.layout.item_transaction_paymentlink, whose root is a ConstraintLayout.
 */
public final class ItemTransactionPaymentlinkBinding implements ViewBinding {
  /**
   * The same object as llMainLayout; bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, exposed under its layout id name rather than looked up as a child.
   */
  @NonNull
  public final ConstraintLayout llMainLayout;

  /**
   * This and the text views below are non-null once built, because bind throws before calling the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ItemTransactionPaymentlinkBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llMainLayout, @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvEdit, @NonNull TextView tvPhone, @NonNull TextView tvResend, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the root ConstraintLayout, which is also llMainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the returned tree is detached and the root keeps no parent-supplied layout
   * params.
   */
  @NonNull
  public static ItemTransactionPaymentlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionPaymentlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root. Attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_paymentlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so attaching does not change which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static ItemTransactionPaymentlinkBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block knows which
    // lookup failed.
    int id;
    // Any break leaves this block and skips the return, landing on the exception below.
    missingId: {
      // Lookups go amount, cancel, edit, phone, resend, status; for example, if tvEdit and
      // tvStatus are both missing, the message names tvEdit.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails.
      return new ItemTransactionPaymentlinkBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvAmount, tvCancel, tvEdit, tvPhone, tvResend, tvStatus);
    }
    // Reports only the first missing ID reached in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:id/entry form of the id, so the message names the
    // view as it appears in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
