/*
 * Gives typed access to the views of the add-payee dialog layout, so callers can read and fill its
 * edit fields, text input layouts, radio groups, buttons and labels without looking each one up by
 * id. An instance comes from one of the two inflate methods, which build the view tree from
 * R.layout.dialog_add_payee, or from bind when the tree already exists; both inflate paths end in
 * bind. bind finds every required child under the root and calls the private constructor only when
 * all of them are present, so every public field of a returned instance is non-null. If any child
 * is missing, bind throws rather than returning a partly filled object. The root must also be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alviria.R;

/**
 * Holds one final reference per view, set once in the constructor and never reassigned, so a
 * binding stays tied to the single view tree it was bound to.
 */
public final class DialogAddPayeeBinding implements ViewBinding {
  /**
   * The view that bind was given, kept private and exposed through getRoot; dialogRoot refers to
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Found by id below the root, unlike dialogRoot, so it is a separate ConstraintLayout nested
   * inside the root.
   */
  @NonNull
  public final ConstraintLayout constAddPayee;

  /**
   * Not looked up as a child: bind fills it by casting the root itself, so for every instance
   * dialogRoot and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  /**
   * Each et field has a til field with the same suffix, for example etCity and tilCity. Both are
   * bound independently by id, and bind does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etAddress1;

  @NonNull
  public final TextInputEditText etAddress2;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCompanyEmail;

  @NonNull
  public final TextInputEditText etContactEmail;

  @NonNull
  public final TextInputEditText etDisplayName;

  @NonNull
  public final TextInputEditText etGivenName;

  @NonNull
  public final TextInputEditText etHolderName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputEditText etRegisteredName;

  @NonNull
  public final TextInputEditText etSortCode;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etSurName;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutIndividual;

  @NonNull
  public final LinearLayout llBankDetails;

  /**
   * The four radio buttons and the two radio groups are bound as separate fields. Which button
   * belongs to which group is set by the layout and is not checked here.
   */
  @NonNull
  public final RadioButton radioCompany;

  @NonNull
  public final RadioGroup radioEntityType;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioButton radioIndividual;

  @NonNull
  public final RadioButton radioMale;

  /**
   * Typed as AutoCompleteTextView, so callers work with it through its text and adapter methods.
   */
  @NonNull
  public final AutoCompleteTextView spinnerBankAccount;

  @NonNull
  public final TextInputLayout tilAccountNumber;

  @NonNull
  public final TextInputLayout tilAddress1;

  @NonNull
  public final TextInputLayout tilAddress2;

  @NonNull
  public final TextInputLayout tilBankAccount;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompanyEmail;

  @NonNull
  public final TextInputLayout tilContactEmail;

  @NonNull
  public final TextInputLayout tilDisplayName;

  @NonNull
  public final TextInputLayout tilGivenName;

  @NonNull
  public final TextInputLayout tilHolderName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilRegisteredName;

  @NonNull
  public final TextInputLayout tilSortCode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilSurName;

  /**
   * Bound like every other view; bind sets no visibility or text on it, so its state is whatever
   * the layout gives it until a caller changes it.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtRadioButtonLabel;

  @NonNull
  public final TextView txtRadioGenderLabel;

  /**
   * tvTitle and txtTitle have distinct ids and are bound to two separate TextView fields.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor takes many parameters of the same type, so its order and the argument order in
   * bind must match name for name. Swapping two TextInputEditText arguments would still compile
   * but would bind the wrong view to a field.
   */
  private DialogAddPayeeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ConstraintLayout constAddPayee,
      @NonNull ConstraintLayout dialogRoot, @NonNull TextInputEditText etAccountNumber,
      @NonNull TextInputEditText etAddress1, @NonNull TextInputEditText etAddress2,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etCompanyEmail,
      @NonNull TextInputEditText etContactEmail, @NonNull TextInputEditText etDisplayName,
      @NonNull TextInputEditText etGivenName, @NonNull TextInputEditText etHolderName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etPostalCode,
      @NonNull TextInputEditText etRegisteredName, @NonNull TextInputEditText etSortCode,
      @NonNull TextInputEditText etState, @NonNull TextInputEditText etSurName,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutCompany,
      @NonNull LinearLayout layoutIndividual, @NonNull LinearLayout llBankDetails,
      @NonNull RadioButton radioCompany, @NonNull RadioGroup radioEntityType,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGender,
      @NonNull RadioButton radioIndividual, @NonNull RadioButton radioMale,
      @NonNull AutoCompleteTextView spinnerBankAccount, @NonNull TextInputLayout tilAccountNumber,
      @NonNull TextInputLayout tilAddress1, @NonNull TextInputLayout tilAddress2,
      @NonNull TextInputLayout tilBankAccount, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCompanyEmail, @NonNull TextInputLayout tilContactEmail,
      @NonNull TextInputLayout tilDisplayName, @NonNull TextInputLayout tilGivenName,
      @NonNull TextInputLayout tilHolderName, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPostalCode, @NonNull TextInputLayout tilRegisteredName,
      @NonNull TextInputLayout tilSortCode, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilSurName, @NonNull TextView tvError, @NonNull TextView tvTitle,
      @NonNull TextView txtRadioButtonLabel, @NonNull TextView txtRadioGenderLabel,
      @NonNull TextView txtTitle) {
    // No checks run here: the non-null guarantee comes from bind, which is the only caller in this
    // class.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.constAddPayee = constAddPayee;
    this.dialogRoot = dialogRoot;
    this.etAccountNumber = etAccountNumber;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etCompanyEmail = etCompanyEmail;
    this.etContactEmail = etContactEmail;
    this.etDisplayName = etDisplayName;
    this.etGivenName = etGivenName;
    this.etHolderName = etHolderName;
    this.etPhone = etPhone;
    this.etPostalCode = etPostalCode;
    this.etRegisteredName = etRegisteredName;
    this.etSortCode = etSortCode;
    this.etState = etState;
    this.etSurName = etSurName;
    this.layoutButtons = layoutButtons;
    this.layoutCompany = layoutCompany;
    this.layoutIndividual = layoutIndividual;
    this.llBankDetails = llBankDetails;
    this.radioCompany = radioCompany;
    this.radioEntityType = radioEntityType;
    this.radioFemale = radioFemale;
    this.radioGender = radioGender;
    this.radioIndividual = radioIndividual;
    this.radioMale = radioMale;
    this.spinnerBankAccount = spinnerBankAccount;
    this.tilAccountNumber = tilAccountNumber;
    this.tilAddress1 = tilAddress1;
    this.tilAddress2 = tilAddress2;
    this.tilBankAccount = tilBankAccount;
    this.tilCity = tilCity;
    this.tilCompanyEmail = tilCompanyEmail;
    this.tilContactEmail = tilContactEmail;
    this.tilDisplayName = tilDisplayName;
    this.tilGivenName = tilGivenName;
    this.tilHolderName = tilHolderName;
    this.tilPhone = tilPhone;
    this.tilPostalCode = tilPostalCode;
    this.tilRegisteredName = tilRegisteredName;
    this.tilSortCode = tilSortCode;
    this.tilState = tilState;
    this.tilSurName = tilSurName;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.txtRadioButtonLabel = txtRadioButtonLabel;
    this.txtRadioGenderLabel = txtRadioGenderLabel;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the top of the bound tree, the same object as dialogRoot. With the attach-free inflate
   * overloads this is the view a caller must add somewhere itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is built with no parent, so the root's
   * layout params are not taken from any container, and nothing is attached.
   */
  @NonNull
  public static DialogAddPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can create layout params that fit it, but
    // attachToRoot is always false. Attaching is done separately below, which makes inflate return
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_add_payee, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same lookup as bind, so a layout that lacks one of the ids
    // fails here in the same way.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with all fifty required children somewhere
   * beneath it. Otherwise the method throws instead of returning.
   */
  @NonNull
  public static DialogAddPayeeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its id is reported.
    int id;
    // break missingId skips the rest of this block, including the return at its end, and lands on
    // the error path after it. The only way to leave the block normally is the return.
    missingId: {
      id = R.id.btnCancel;
      // The generic result of findChildViewById is cast to the variable's type. A view that has
      // this id but is not a Button therefore raises ClassCastException rather than producing
      // null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constAddPayee;
      ConstraintLayout constAddPayee = ViewBindings.findChildViewById(rootView, id);
      if (constAddPayee == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, after btnCancel, btnSave and constAddPayee have already been
      // found.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etAddress1;
      TextInputEditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.etAddress2;
      TextInputEditText etAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompanyEmail;
      TextInputEditText etCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyEmail == null) {
        break missingId;
      }

      id = R.id.etContactEmail;
      TextInputEditText etContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (etContactEmail == null) {
        break missingId;
      }

      id = R.id.etDisplayName;
      TextInputEditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.etGivenName;
      TextInputEditText etGivenName = ViewBindings.findChildViewById(rootView, id);
      if (etGivenName == null) {
        break missingId;
      }

      id = R.id.etHolderName;
      TextInputEditText etHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etHolderName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.etRegisteredName;
      TextInputEditText etRegisteredName = ViewBindings.findChildViewById(rootView, id);
      if (etRegisteredName == null) {
        break missingId;
      }

      id = R.id.etSortCode;
      TextInputEditText etSortCode = ViewBindings.findChildViewById(rootView, id);
      if (etSortCode == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etSurName;
      TextInputEditText etSurName = ViewBindings.findChildViewById(rootView, id);
      if (etSurName == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutCompany;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layoutIndividual;
      LinearLayout layoutIndividual = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndividual == null) {
        break missingId;
      }

      id = R.id.llBankDetails;
      LinearLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetails == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent the one reported is the
      // earliest in this sequence. For example, with both radioCompany and tvError missing, the
      // error names radioCompany.
      id = R.id.radioCompany;
      RadioButton radioCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioCompany == null) {
        break missingId;
      }

      id = R.id.radioEntityType;
      RadioGroup radioEntityType = ViewBindings.findChildViewById(rootView, id);
      if (radioEntityType == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGender;
      RadioGroup radioGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGender == null) {
        break missingId;
      }

      id = R.id.radioIndividual;
      RadioButton radioIndividual = ViewBindings.findChildViewById(rootView, id);
      if (radioIndividual == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      // The lookup fixes the expected class: the view with this id must be an AutoCompleteTextView
      // or one of its subclasses, or the assignment fails with a cast error.
      id = R.id.spinnerBankAccount;
      AutoCompleteTextView spinnerBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankAccount == null) {
        break missingId;
      }

      id = R.id.tilAccountNumber;
      TextInputLayout tilAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountNumber == null) {
        break missingId;
      }

      id = R.id.tilAddress1;
      TextInputLayout tilAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress1 == null) {
        break missingId;
      }

      id = R.id.tilAddress2;
      TextInputLayout tilAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress2 == null) {
        break missingId;
      }

      id = R.id.tilBankAccount;
      TextInputLayout tilBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccount == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilCompanyEmail;
      TextInputLayout tilCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyEmail == null) {
        break missingId;
      }

      id = R.id.tilContactEmail;
      TextInputLayout tilContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilContactEmail == null) {
        break missingId;
      }

      id = R.id.tilDisplayName;
      TextInputLayout tilDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tilDisplayName == null) {
        break missingId;
      }

      id = R.id.tilGivenName;
      TextInputLayout tilGivenName = ViewBindings.findChildViewById(rootView, id);
      if (tilGivenName == null) {
        break missingId;
      }

      id = R.id.tilHolderName;
      TextInputLayout tilHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tilHolderName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilPostalCode;
      TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostalCode == null) {
        break missingId;
      }

      id = R.id.tilRegisteredName;
      TextInputLayout tilRegisteredName = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisteredName == null) {
        break missingId;
      }

      id = R.id.tilSortCode;
      TextInputLayout tilSortCode = ViewBindings.findChildViewById(rootView, id);
      if (tilSortCode == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tilSurName;
      TextInputLayout tilSurName = ViewBindings.findChildViewById(rootView, id);
      if (tilSurName == null) {
        break missingId;
      }

      // No view in this binding is optional; each lookup breaks on null, so a label absent from
      // the layout fails just as an input field would.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtRadioButtonLabel;
      TextView txtRadioButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButtonLabel == null) {
        break missingId;
      }

      id = R.id.txtRadioGenderLabel;
      TextView txtRadioGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioGenderLabel == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all fifty children were found and the
      // constructor can run.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and dialogRoot arrive as
      // the same object. The arguments follow the constructor's parameter order exactly.
      return new DialogAddPayeeBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          constAddPayee, dialogRoot, etAccountNumber, etAddress1, etAddress2, etCity,
          etCompanyEmail, etContactEmail, etDisplayName, etGivenName, etHolderName, etPhone,
          etPostalCode, etRegisteredName, etSortCode, etState, etSurName, layoutButtons,
          layoutCompany, layoutIndividual, llBankDetails, radioCompany, radioEntityType, radioFemale,
          radioGender, radioIndividual, radioMale, spinnerBankAccount, tilAccountNumber,
          tilAddress1, tilAddress2, tilBankAccount, tilCity, tilCompanyEmail, tilContactEmail,
          tilDisplayName, tilGivenName, tilHolderName, tilPhone, tilPostalCode, tilRegisteredName,
          tilSortCode, tilState, tilSurName, tvError, tvTitle, txtRadioButtonLabel,
          txtRadioGenderLabel, txtTitle);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // turns it into a readable name, for example "com.alviria:id/btnSave" when the save
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view fails with a NullPointerException. Its message carries the resource name
    // resolved above, so the absent id can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
