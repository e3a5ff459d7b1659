/*
 * Looks up the image and the two text views of the raw_support_list layout once and keeps them in
 * final fields. Both inflate overloads inflate the layout detached, add it to the parent only on
 * request, and pass the root to bind. bind tries img_support, txt_sub_title and txt_title in that
 * order and stops at the first one it cannot find, throwing with that id's resource name.
 * Otherwise it wraps the root and the three views.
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
 * Holds references to the views of R.layout.raw_support_list, whose root is a LinearLayout.
 */
public final class RawSupportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private RawSupportListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSupport, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgSupport = imgSupport;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSupportListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and its layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSupportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root. Attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_support_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSupportListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a check breaks out it still holds the id that was not found.
    // For example, if img_support and txt_sub_title are found but txt_title is missing, id is left
    // equal to R.id.txt_title.
    int id;
    missingId: {
      id = R.id.img_support;
      ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails.
      return new RawSupportListBinding((LinearLayout) rootView, imgSupport, txtSubTitle, txtTitle);
    }
    // Reports only the first missing ID reached in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
