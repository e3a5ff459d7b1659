/*
 * Finds and holds the views of the card-reader list row, whose root ConstraintLayout is also
 * exposed as constMain. inflate builds the tree detached, optionally adds it to the parent and
 * passes it to bind. bind looks up two image views and a text view by id in a fixed order. It then
 * builds an immutable holder, or throws naming the first missing id.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alviria.R;

/**
 * Holds references to the views of R.layout.raw_card_reader_list, whose root is a ConstraintLayout.
 */
public final class RawCardReaderListBinding implements ViewBinding {
  /**
   * The same object as constMain; bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, exposed under its layout id name rather than looked up among the children.
   */
  @NonNull
  public final ConstraintLayout constMain;

  /**
   * This and the two views below are non-null once built, since bind throws before construction if
   * a lookup returns null.
   */
  @NonNull
  public final ImageView imgIdentification;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtIdentificationName;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private RawCardReaderListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constMain, @NonNull ImageView imgIdentification, @NonNull ImageView imgSelected, @NonNull TextView txtIdentificationName) {
    this.rootView = rootView;
    this.constMain = constMain;
    this.imgIdentification = imgIdentification;
    this.imgSelected = imgSelected;
    this.txtIdentificationName = txtIdentificationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCardReaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned tree is detached and keeps no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCardReaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root. Attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_card_reader_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static RawCardReaderListBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the exception path can name it.
    int id;
    missingId: {
      // Order is img_identification, img_selected, txt_identification_name; for example, with both
      // image views missing, the message names img_identification.
      id = R.id.img_identification;
      ImageView imgIdentification = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentification == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txt_identification_name;
      TextView txtIdentificationName = ViewBindings.findChildViewById(rootView, id);
      if (txtIdentificationName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails.
      return new RawCardReaderListBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imgIdentification, imgSelected, txtIdentificationName);
    }
    // Reports only the first missing ID reached in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:id/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
