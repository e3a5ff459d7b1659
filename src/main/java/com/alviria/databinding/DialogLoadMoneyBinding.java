/*
 * Collects typed, non-null references to the views of a form layout rooted in a ConstraintLayout.
 * It holds two buttons, two text-input fields with three input layouts, one drop-down text field,
 * a linear row and six text labels. The inflate overloads build the tree and delegate to bind, and
 * bind can also wrap a tree a caller already has. bind walks the children by id in a fixed order
 * and calls the private constructor only when all fifteen are present; otherwise it reports the
 * first missing id.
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

public final class DialogLoadMoneyBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands back the same object bind was given, typed as a
   * ConstraintLayout.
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
  public final LinearLayout llBottomButtons;

  @NonNull
  public final AutoCompleteTextView spinnerBankAccount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilBankAccount;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtOurFees;

  @NonNull
  public final TextView txtOurFeesValue;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalAmountValue;

  /**
   * Reachable only from bind, after every lookup has returned a view, so each public field is
   * final and non-null for the life of the instance.
   */
  private DialogLoadMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etDescription, @NonNull LinearLayout llBottomButtons,
      @NonNull AutoCompleteTextView spinnerBankAccount, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilBankAccount, @NonNull TextInputLayout tilDescription,
      @NonNull TextView tvTitle, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtOurFees, @NonNull TextView txtOurFeesValue,
      @NonNull TextView txtTotalAmount, @NonNull TextView txtTotalAmountValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.llBottomButtons = llBottomButtons;
    this.spinnerBankAccount = spinnerBankAccount;
    this.tilAmount = tilAmount;
    this.tilBankAccount = tilBankAccount;
    this.tilDescription = tilDescription;
    this.tvTitle = tvTitle;
    this.txtAvailableBalance = txtAvailableBalance;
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

  @NonNull
  public static DialogLoadMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false: the inflated root has no container to take layout parameters from
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout parameters can apply to the root, while adding
    // the root is left to the explicit addView below; with a null parent and attachToParent true,
    // that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_load_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failure here leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogLoadMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block straight to the error lines after it; the
    // success path returns from inside the block and never reaches them.
    missingId: {
      id = R.id.btnCancel;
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

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // Order decides which failure is reported: if spinnerBankAccount and txtAvailableBalance
      // were both absent, id would hold R.id.spinnerBankAccount when the break fires, and
      // txtAvailableBalance would never be searched.
      id = R.id.spinnerBankAccount;
      AutoCompleteTextView spinnerBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankAccount == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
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

      // Casting to ConstraintLayout fails with a ClassCastException when bind receives a root of
      // another type, even if every child was found.
      return new DialogLoadMoneyBinding((ConstraintLayout) rootView, btnCancel, btnSave, etAmount,
          etDescription, llBottomButtons, spinnerBankAccount, tilAmount, tilBankAccount,
          tilDescription, tvTitle, txtAvailableBalance, txtOurFees, txtOurFeesValue, txtTotalAmount,
          txtTotalAmountValue);
    }
    // Translates the int left in id, the first one not found, into its resource name so the
    // message points to the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers either get a complete binding or an exception
    // naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
