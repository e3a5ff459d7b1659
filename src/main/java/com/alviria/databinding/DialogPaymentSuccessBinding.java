/*
 * Wraps a view tree rooted in a CardView with typed references to its parts: one MaterialButton,
 * two image views and fourteen text labels. Both inflate overloads create the tree and pass it to
 * bind, and bind can also be called on an existing tree. bind resolves each of the seventeen
 * children by id in a fixed sequence and constructs the instance only after all are found, so
 * every public field is non-null once an object exists. A missing child aborts the whole bind with
 * an exception naming its id.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alviria.R;

public final class DialogPaymentSuccessBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView; it is the same view that was handed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountValue;

  @NonNull
  public final TextView txtDateAccountNumber;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtFromValue;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtNoteValue;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtPaymentDateValue;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtToAccountNumber;

  @NonNull
  public final TextView txtToValue;

  /**
   * Private; bind is the only caller and invokes it only with seventeen non-null views, in the
   * order the parameters are listed.
   */
  private DialogPaymentSuccessBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView imgClose, @NonNull ImageView imgShare,
      @NonNull TextView txtAmount, @NonNull TextView txtAmountValue,
      @NonNull TextView txtDateAccountNumber, @NonNull TextView txtFrom,
      @NonNull TextView txtFromValue, @NonNull TextView txtNote, @NonNull TextView txtNoteValue,
      @NonNull TextView txtPaymentDate, @NonNull TextView txtPaymentDateValue,
      @NonNull TextView txtShare, @NonNull TextView txtTitle, @NonNull TextView txtTo,
      @NonNull TextView txtToAccountNumber, @NonNull TextView txtToValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgClose = imgClose;
    this.imgShare = imgShare;
    this.txtAmount = txtAmount;
    this.txtAmountValue = txtAmountValue;
    this.txtDateAccountNumber = txtDateAccountNumber;
    this.txtFrom = txtFrom;
    this.txtFromValue = txtFromValue;
    this.txtNote = txtNote;
    this.txtNoteValue = txtNoteValue;
    this.txtPaymentDate = txtPaymentDate;
    this.txtPaymentDateValue = txtPaymentDateValue;
    this.txtShare = txtShare;
    this.txtTitle = txtTitle;
    this.txtTo = txtTo;
    this.txtToAccountNumber = txtToAccountNumber;
    this.txtToValue = txtToValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is standalone and gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the CardView-rooted layout
    // itself; the parent, if any, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_payment_success, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns from inside this labeled block; any break skips the constructor and
    // falls through to the error lines after it, with id left at the failed lookup.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Ids with underscores, such as img_close here and txt_title below, are looked up as written
      // and stored in the camel-case fields imgClose and txtTitle.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountValue;
      TextView txtAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountValue == null) {
        break missingId;
      }

      id = R.id.txtDateAccountNumber;
      TextView txtDateAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDateAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtFromValue;
      TextView txtFromValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFromValue == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtNoteValue;
      TextView txtNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteValue == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.txtPaymentDateValue;
      TextView txtPaymentDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDateValue == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtToAccountNumber;
      TextView txtToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtToAccountNumber == null) {
        break missingId;
      }

      // Last lookup: if txtShare and txtToValue were both absent, the break at txtShare fires
      // first, so the message names the txtShare id and this line is never reached.
      id = R.id.txtToValue;
      TextView txtToValue = ViewBindings.findChildViewById(rootView, id);
      if (txtToValue == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root given to bind is not a CardView, even after all
      // lookups have passed.
      return new DialogPaymentSuccessBinding((CardView) rootView, btnSubmit, imgClose, imgShare,
          txtAmount, txtAmountValue, txtDateAccountNumber, txtFrom, txtFromValue, txtNote,
          txtNoteValue, txtPaymentDate, txtPaymentDateValue, txtShare, txtTitle, txtTo,
          txtToAccountNumber, txtToValue);
    }
    // getResourceName maps the int id of the failed lookup back to its resource name, giving the
    // message a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
