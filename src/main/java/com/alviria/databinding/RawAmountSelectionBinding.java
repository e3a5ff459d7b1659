/*
 * Finds and holds the views of the amount-selection key layout, whose root is a FrameLayout.
 * inflate builds the tree detached, optionally adds it to the parent and passes the root to bind.
 * bind looks up a card, two constraint layouts and two text views by id in a fixed order. It then
 * builds an immutable holder, or throws naming the first missing id.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alviria.R;

/**
 * Holds references to the views of R.layout.raw_amount_selection, whose root is a FrameLayout.
 */
public final class RawAmountSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the five fields below, it is the view passed to bind, not a child
   * found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of these fields is non-null once built, because bind throws before construction if any
   * lookup returns null.
   */
  @NonNull
  public final CardView cardNumber;

  @NonNull
  public final ConstraintLayout constDelete;

  @NonNull
  public final ConstraintLayout constDouble00;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtDoubleZero;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private RawAmountSelectionBinding(@NonNull FrameLayout rootView, @NonNull CardView cardNumber, @NonNull ConstraintLayout constDelete, @NonNull ConstraintLayout constDouble00, @NonNull TextView txtCard, @NonNull TextView txtDoubleZero) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.constDelete = constDelete;
    this.constDouble00 = constDouble00;
    this.txtCard = txtCard;
    this.txtDoubleZero = txtDoubleZero;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAmountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned tree is detached and its root keeps no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAmountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root. Attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_amount_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static RawAmountSelectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception path can name the one that failed.
    int id;
    // Any break leaves this block, skips the return and falls through to the exception.
    missingId: {
      // Order is card_number, const_delete, const_double_00, txt_card, txt_double_zero; for
      // example, with const_delete and txt_card both missing, the message names const_delete.
      id = R.id.card_number;
      CardView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.const_delete;
      ConstraintLayout constDelete = ViewBindings.findChildViewById(rootView, id);
      if (constDelete == null) {
        break missingId;
      }

      id = R.id.const_double_00;
      ConstraintLayout constDouble00 = ViewBindings.findChildViewById(rootView, id);
      if (constDouble00 == null) {
        break missingId;
      }

      id = R.id.txt_card;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txt_double_zero;
      TextView txtDoubleZero = ViewBindings.findChildViewById(rootView, id);
      if (txtDoubleZero == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast fails.
      return new RawAmountSelectionBinding((FrameLayout) rootView, cardNumber, constDelete, constDouble00, txtCard, txtDoubleZero);
    }
    // Reports only the first missing ID reached in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the id's full package:id/entry name, which is appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
