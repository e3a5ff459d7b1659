/*
 * Holds typed references to a card row's radio button and name label. Both inflate overloads end
 * in bind, which finds each required child by id and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alviria.R;

/**
 * Holds references to the views of R.layout.item_cardreader, whose root is a CardView.
 */
public final class ItemCardreaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final TextView tvName;

  private ItemCardreaderBinding(@NonNull CardView rootView, @NonNull CardView cardMain, @NonNull RadioButton rbItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.rbItem = rbItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardreaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches here, so attachToParent
    // true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_cardreader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardreaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out of this block reports the first view
    // that was not found.
    missingId: {
      id = R.id.rbItem;
      RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast fails.
      return new ItemCardreaderBinding((CardView) rootView, (CardView) rootView, rbItem, tvName);
    }
    // getResourceName gives the id's package:type/name form, which makes the missing view readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
