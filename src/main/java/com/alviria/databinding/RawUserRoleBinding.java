/*
 * Holds typed references to the three labels of a user-role row: subtitle, title and user name.
 * Both inflate overloads end in bind after optionally adding the root to a parent. bind requires
 * every label to be present and fails on the first missing one, so a partial binding is never
 * returned.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alviria.R;

/**
 * Holds references to the views of R.layout.raw_user_role, whose root is a LinearLayout.
 */
public final class RawUserRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserName;

  private RawUserRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added
    // manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.raw_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawUserRoleBinding bind(@NonNull View rootView) {
    int id;
    // Checks txt_sub_title, then txt_title, then txt_user_name, and stops at the first id with no
    // matching child.
    missingId: {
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

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a LinearLayout root.
      return new RawUserRoleBinding((LinearLayout) rootView, txtSubTitle, txtTitle, txtUserName);
    }
    // Because id was last set before the failed lookup, the exception names exactly the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
