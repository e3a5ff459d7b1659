/*
 * Binds thirty-eight views of the dialog_view_transaction layout to public final fields under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and hand its root to bind.
 * bind looks up each view by id in a fixed order and only then calls the private constructor, so a
 * returned binding has every field filled. The first failed lookup stops the search, and bind
 * throws a NullPointerException carrying that id's resource name. Apart from the field set, root
 * type and layout id, the flow matches DialogViewPinBinding.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.R;

/**
 * Holds no state beyond view references fixed at construction, so each instance stays tied to one
 * inflated view tree. A second inflate yields a new instance with new views.
 */
public final class DialogViewTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CardView fields are found by R.id.cardDownloadReceipt, R.id.card_receipt and
   * R.id.card_refund. Field names are Java identifiers, while bind uses the ids as written in the
   * layout, so a layout rename has to be matched in bind.
   */
  @NonNull
  public final CardView cardDownloadReceipt;

  @NonNull
  public final CardView cardReceipt;

  @NonNull
  public final CardView cardRefund;

  @NonNull
  public final ConstraintLayout constFrom;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFromAccount;

  @NonNull
  public final ImageView imgToAccount;

  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final TextView labelPrint;

  @NonNull
  public final TextView labelReceipt;

  /**
   * Found by R.id.progress_trasnaction. That reference must match the layout id character for
   * character, or R has no such field and the code does not compile.
   */
  @NonNull
  public final ProgressBar progressTrasnaction;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvToValue;

  /**
   * txtAccountNumber, txtCountry, txtDate, txtDescription, txtSortCode, txtSource, txtStatus and
   * txtTransactionId each have a matching field ending in Value. Each half has its own id, and
   * bind requires both.
   */
  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAccountNumberValue;

  @NonNull
  public final TextView txtCardPresentDetail;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryValue;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateValue;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionValue;

  /**
   * Bound from R.id.txt_email, and txtEmailTitle from R.id.txt_email_title, so these two use
   * underscore ids while their neighbours use camel-case ones.
   */
  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailTitle;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtRefund;

  @NonNull
  public final TextView txtSortCode;

  @NonNull
  public final TextView txtSortCodeValue;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtSourceValue;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  /**
   * Bound from R.id.txtTitle, not the R.id.txt_title that DialogViewPinBinding uses, so the two
   * layouts use different title ids even though the field names match.
   */
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToTitle;

  @NonNull
  public final TextView txtTransactionId;

  @NonNull
  public final TextView txtTransactionIdValue;

  /**
   * A plain View, so a view of any class under this id passes the lookup. It is the last id bind
   * checks.
   */
  @NonNull
  public final View viewCountry;

  /**
   * Private; reached only from bind once all thirty-eight lookups have succeeded. Arguments are
   * stored as given, and bind passes them in the same order. Swapping two parameters of the same
   * type would still compile but would put views in the wrong fields.
   */
  private DialogViewTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardDownloadReceipt, @NonNull CardView cardReceipt,
      @NonNull CardView cardRefund, @NonNull ConstraintLayout constFrom, @NonNull ImageView imgClose,
      @NonNull ImageView imgFromAccount, @NonNull ImageView imgToAccount,
      @NonNull ImageView imgTransaction, @NonNull TextView labelPrint, @NonNull TextView labelReceipt,
      @NonNull ProgressBar progressTrasnaction, @NonNull TextView tvFromAccount,
      @NonNull TextView tvToValue, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAccountNumberValue, @NonNull TextView txtCardPresentDetail,
      @NonNull TextView txtCountry, @NonNull TextView txtCountryValue, @NonNull TextView txtDate,
      @NonNull TextView txtDateValue, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionValue, @NonNull TextView txtEmail,
      @NonNull TextView txtEmailTitle, @NonNull TextView txtFrom, @NonNull TextView txtPaymentType,
      @NonNull TextView txtRefund, @NonNull TextView txtSortCode,
      @NonNull TextView txtSortCodeValue, @NonNull TextView txtSource,
      @NonNull TextView txtSourceValue, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusValue, @NonNull TextView txtTitle, @NonNull TextView txtToTitle,
      @NonNull TextView txtTransactionId, @NonNull TextView txtTransactionIdValue,
      @NonNull View viewCountry) {
    this.rootView = rootView;
    this.cardDownloadReceipt = cardDownloadReceipt;
    this.cardReceipt = cardReceipt;
    this.cardRefund = cardRefund;
    this.constFrom = constFrom;
    this.imgClose = imgClose;
    this.imgFromAccount = imgFromAccount;
    this.imgToAccount = imgToAccount;
    this.imgTransaction = imgTransaction;
    this.labelPrint = labelPrint;
    this.labelReceipt = labelReceipt;
    this.progressTrasnaction = progressTrasnaction;
    this.tvFromAccount = tvFromAccount;
    this.tvToValue = tvToValue;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumberValue = txtAccountNumberValue;
    this.txtCardPresentDetail = txtCardPresentDetail;
    this.txtCountry = txtCountry;
    this.txtCountryValue = txtCountryValue;
    this.txtDate = txtDate;
    this.txtDateValue = txtDateValue;
    this.txtDescription = txtDescription;
    this.txtDescriptionValue = txtDescriptionValue;
    this.txtEmail = txtEmail;
    this.txtEmailTitle = txtEmailTitle;
    this.txtFrom = txtFrom;
    this.txtPaymentType = txtPaymentType;
    this.txtRefund = txtRefund;
    this.txtSortCode = txtSortCode;
    this.txtSortCodeValue = txtSortCodeValue;
    this.txtSource = txtSource;
    this.txtSourceValue = txtSourceValue;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtTitle = txtTitle;
    this.txtToTitle = txtToTitle;
    this.txtTransactionId = txtTransactionId;
    this.txtTransactionIdValue = txtTransactionIdValue;
    this.viewCountry = viewCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. A non-null parent still
    // supplies layout params for the root, and the addView below does the attaching, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_view_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking any required id throws here rather than
    // yielding a partial binding.
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as rootView is a
   * ConstraintLayout holding all thirty-eight ids; nothing is inflated here.
   */
  @NonNull
  public static DialogViewTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so on a break it holds the id that failed. If cardRefund and
    // viewCountry were both absent, the break happens at card_refund, the third lookup, and no
    // later lookup is tried.
    missingId: {
      id = R.id.cardDownloadReceipt;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // with this id but of another class throws ClassCastException rather than taking the break.
      CardView cardDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cardDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.card_receipt;
      CardView cardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cardReceipt == null) {
        break missingId;
      }

      id = R.id.card_refund;
      CardView cardRefund = ViewBindings.findChildViewById(rootView, id);
      if (cardRefund == null) {
        break missingId;
      }

      id = R.id.constFrom;
      ConstraintLayout constFrom = ViewBindings.findChildViewById(rootView, id);
      if (constFrom == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFromAccount;
      ImageView imgFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgFromAccount == null) {
        break missingId;
      }

      id = R.id.imgToAccount;
      ImageView imgToAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgToAccount == null) {
        break missingId;
      }

      id = R.id.img_transaction;
      ImageView imgTransaction = ViewBindings.findChildViewById(rootView, id);
      if (imgTransaction == null) {
        break missingId;
      }

      id = R.id.label_print;
      TextView labelPrint = ViewBindings.findChildViewById(rootView, id);
      if (labelPrint == null) {
        break missingId;
      }

      id = R.id.label_receipt;
      TextView labelReceipt = ViewBindings.findChildViewById(rootView, id);
      if (labelReceipt == null) {
        break missingId;
      }

      id = R.id.progress_trasnaction;
      // The only ProgressBar lookup. A view of another class under this id fails with
      // ClassCastException, not with the missing-view exception.
      ProgressBar progressTrasnaction = ViewBindings.findChildViewById(rootView, id);
      if (progressTrasnaction == null) {
        break missingId;
      }

      id = R.id.tvFromAccount;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tvToValue;
      TextView tvToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToValue == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountNumberValue;
      TextView txtAccountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumberValue == null) {
        break missingId;
      }

      id = R.id.txtCardPresentDetail;
      TextView txtCardPresentDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCardPresentDetail == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtCountryValue;
      TextView txtCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryValue == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateValue;
      TextView txtDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateValue == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionValue;
      TextView txtDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionValue == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_title;
      TextView txtEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailTitle == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtPaymentType;
      TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentType == null) {
        break missingId;
      }

      id = R.id.txt_refund;
      TextView txtRefund = ViewBindings.findChildViewById(rootView, id);
      if (txtRefund == null) {
        break missingId;
      }

      id = R.id.txtSortCode;
      TextView txtSortCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSortCode == null) {
        break missingId;
      }

      id = R.id.txtSortCodeValue;
      TextView txtSortCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSortCodeValue == null) {
        break missingId;
      }

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txtSourceValue;
      TextView txtSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSourceValue == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusValue;
      TextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtToTitle;
      TextView txtToTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionId;
      TextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      id = R.id.txtTransactionIdValue;
      TextView txtTransactionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionIdValue == null) {
        break missingId;
      }

      id = R.id.viewCountry;
      View viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      // The cast and the constructor run only after the last lookup succeeds. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new DialogViewTransactionBinding((ConstraintLayout) rootView, cardDownloadReceipt,
          cardReceipt, cardRefund, constFrom, imgClose, imgFromAccount, imgToAccount,
          imgTransaction, labelPrint, labelReceipt, progressTrasnaction, tvFromAccount, tvToValue,
          txtAccountNumber, txtAccountNumberValue, txtCardPresentDetail, txtCountry, txtCountryValue,
          txtDate, txtDateValue, txtDescription, txtDescriptionValue, txtEmail, txtEmailTitle,
          txtFrom, txtPaymentType, txtRefund, txtSortCode, txtSortCodeValue, txtSource,
          txtSourceValue, txtStatus, txtStatusValue, txtTitle, txtToTitle, txtTransactionId,
          txtTransactionIdValue, viewCountry);
    }
    // getResourceName gives the package:type/entry form. When only viewCountry is absent, the
    // message ends in id/viewCountry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException from bind or from either inflate overload, since both
    // go through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
