/*
 * Holds typed references to a payment choice row's card icon and card label. inflate creates the
 * row, attaches it when asked and calls bind. bind returns a binding only when both img_card and
 * txt_card exist under the given root, and otherwise throws a NullPointerException with the
 * missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alviria.R;

/**
 * Holds references to the views of R.layout.raw_payment_selection, whose root is a LinearLayout.
 */
public final class RawPaymentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView txtCard;

  private RawPaymentSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCard, @NonNull TextView txtCard) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.txtCard = txtCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so no container is involved at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the root is added to it below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.raw_payment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPaymentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order img_card then txt_card; if both are missing, the message names
    // img_card.
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.txt_card;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other root type makes this cast throw.
      return new RawPaymentSelectionBinding((LinearLayout) rootView, imgCard, txtCard);
    }
    // id still holds the id of the lookup that came back null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
