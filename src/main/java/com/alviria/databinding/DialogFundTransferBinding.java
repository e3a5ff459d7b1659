/*
 * Turns an inflated view tree into one object holding typed, non-null references to its parts. The
 * parts are two buttons, three text-input fields wrapped by five input layouts, two drop-down text
 * fields, a linear row and six text labels, all under a ConstraintLayout root. Either inflate
 * overload creates the tree from the layout and hands it to bind, or a caller with an existing
 * tree calls bind directly. bind looks up each child by id in a fixed order and constructs the
 * object only once all of them are found, so no field is null afterwards. The instance shares no
 * state beyond the views it points to.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alviria.R;

public final class DialogFundTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etFess;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final AutoCompleteTextView spinnerBankAccount;

  @NonNull
  public final AutoCompleteTextView spinnerFinancialAccount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilBankAccount;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tillFess;

  @NonNull
  public final TextInputLayout tillFinancialAccount;

  @NonNull
  public final TextView tvFeesWarning;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtOurFees;

  @NonNull
  public final TextView txtOurFeesValue;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalAmountValue;

  /**
   * Private so that bind is the only way to build an instance; bind calls it only after every
   * lookup has succeeded, which is what makes the NonNull promise on each field hold.
   */
  private DialogFundTransferBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etFess,
      @NonNull LinearLayout llBottomButtons, @NonNull AutoCompleteTextView spinnerBankAccount,
      @NonNull AutoCompleteTextView spinnerFinancialAccount, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilBankAccount, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tillFess, @NonNull TextInputLayout tillFinancialAccount,
      @NonNull TextView tvFeesWarning, @NonNull TextView tvTitle, @NonNull TextView txtOurFees,
      @NonNull TextView txtOurFeesValue, @NonNull TextView txtTotalAmount,
      @NonNull TextView txtTotalAmountValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etFess = etFess;
    this.llBottomButtons = llBottomButtons;
    this.spinnerBankAccount = spinnerBankAccount;
    this.spinnerFinancialAccount = spinnerFinancialAccount;
    this.tilAmount = tilAmount;
    this.tilBankAccount = tilBankAccount;
    this.tilDescription = tilDescription;
    this.tillFess = tillFess;
    this.tillFinancialAccount = tillFinancialAccount;
    this.tvFeesWarning = tvFeesWarning;
    this.tvTitle = tvTitle;
    this.txtOurFees = txtOurFees;
    this.txtOurFeesValue = txtOurFeesValue;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalAmountValue = txtTotalAmountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is created detached and its root layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static DialogFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here: passing false lets the parent supply layout parameters
    // for the root while attaching happens separately below, and the returned view is the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fund_transfer, parent, false);
    // A true flag with a null parent reaches parent.addView and fails with a NullPointerException,
    // so callers must pair true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing it throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFundTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block to the error lines after it and skips the
    // constructor call; id is set before each lookup, so it holds the id being searched when the
    // break happens.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etFess;
      TextInputEditText etFess = ViewBindings.findChildViewById(rootView, id);
      if (etFess == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.spinnerBankAccount;
      AutoCompleteTextView spinnerBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankAccount == null) {
        break missingId;
      }

      id = R.id.spinnerFinancialAccount;
      AutoCompleteTextView spinnerFinancialAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFinancialAccount == null) {
        break missingId;
      }

      // Lookups run in this order, so only the first absent view is reported: if both tilAmount
      // and tilDescription are missing, the break fires here with id equal to R.id.tilAmount, and
      // the message names only that one.
      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilBankAccount;
      TextInputLayout tilBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccount == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tillFess;
      TextInputLayout tillFess = ViewBindings.findChildViewById(rootView, id);
      if (tillFess == null) {
        break missingId;
      }

      id = R.id.tillFinancialAccount;
      TextInputLayout tillFinancialAccount = ViewBindings.findChildViewById(rootView, id);
      if (tillFinancialAccount == null) {
        break missingId;
      }

      id = R.id.tvFeesWarning;
      TextView tvFeesWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesWarning == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtOurFees;
      TextView txtOurFees = ViewBindings.findChildViewById(rootView, id);
      if (txtOurFees == null) {
        break missingId;
      }

      id = R.id.txtOurFeesValue;
      TextView txtOurFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOurFeesValue == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalAmountValue;
      TextView txtTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmountValue == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type gets
      // past all the lookups and then fails here with a ClassCastException.
      return new DialogFundTransferBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          etAmount, etDescription, etFess, llBottomButtons, spinnerBankAccount,
          spinnerFinancialAccount, tilAmount, tilBankAccount, tilDescription, tillFess,
          tillFinancialAccount, tvFeesWarning, tvTitle, txtOurFees, txtOurFeesValue, txtTotalAmount,
          txtTotalAmountValue);
    }
    // Reached only through a break; getResourceName turns the int id left by the failed lookup
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // One missing view stops binding for the whole layout, so no partially filled instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
