/*
 * Looks up the nine child views of the raw_dispute_list layout once and keeps them in final
 * fields, so callers reach them without searching again. Both inflate overloads inflate the layout
 * detached, add it to the parent only on request, and pass the root to bind. bind looks up each id
 * in a fixed order inside the labelled block. The first lookup that returns null leaves the block
 * with id still holding that view's id, and that id becomes the exception message. No data is
 * bound here; callers set texts and images through the public fields.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alviria.R;

/**
 * Holds references to the views of R.layout.raw_dispute_list, whose root is a LinearLayout.
 */
public final class RawDisputeListBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constDays;

  @NonNull
  public final ImageView imgDays;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDispute;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtUserName;

  private RawDisputeListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constDays, @NonNull ImageView imgDays, @NonNull TextView txtAmount, @NonNull TextView txtCardNumber, @NonNull TextView txtDate, @NonNull TextView txtDispute, @NonNull TextView txtEmail, @NonNull TextView txtReason, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.constDays = constDays;
    this.imgDays = imgDays;
    this.txtAmount = txtAmount;
    this.txtCardNumber = txtCardNumber;
    this.txtDate = txtDate;
    this.txtDispute = txtDispute;
    this.txtEmail = txtEmail;
    this.txtReason = txtReason;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDisputeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, and its layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDisputeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root. Attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_dispute_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDisputeListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.const_days;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null on a miss instead of throwing.
      ConstraintLayout constDays = ViewBindings.findChildViewById(rootView, id);
      if (constDays == null) {
        break missingId;
      }

      id = R.id.img_days;
      ImageView imgDays = ViewBindings.findChildViewById(rootView, id);
      if (imgDays == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_card_number;
      TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_dispute;
      TextView txtDispute = ViewBindings.findChildViewById(rootView, id);
      if (txtDispute == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails.
      return new RawDisputeListBinding((LinearLayout) rootView, constDays, imgDays, txtAmount, txtCardNumber, txtDate, txtDispute, txtEmail, txtReason, txtUserName);
    }
    // Reports only the first missing ID reached in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if const_days, img_days and txt_amount are found but txt_card_number is not, the
    // block is left at that check with id equal to R.id.txt_card_number. The message then ends
    // with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
