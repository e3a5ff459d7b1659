/*
 * Shows one card authorization in a bottom sheet, built from three strings: a JSON
 * IssuingAuthorizationModel, a card number and a card id. getInstance packs them into the
 * arguments, and manageIntents unpacks them into fields. onViewCreated then runs initView, setData
 * and setListener in that order, and all three read those same fields. The sheet lets the user
 * copy the transaction id to the clipboard. When the model carries a nested transaction, it also
 * lets the user open DisputeIssuing with the same three values.
 */
package com.alviria.ui.caxton_module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.alviria.R;
import com.alviria.ui.hardware.DialogDismissListener;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ToastUtils;

public class ViewIssuingTransaction extends BaseBottomSheet {
    TextView txtTransactionIdValue, txtLast4Value, txtDateValue, txtStatusValue, txtDescriptionValue;
    private CardView cardDispute;
    private ImageView imgClose;
    private DialogDismissListener dialogDismissListener;
    private IssuingAuthorizationModel issuingAuthorizationModel;
    /**
     * Shown as-is in txtLast4Value and forwarded unchanged to DisputeIssuing; it holds the text
     * "null" when the argument was absent.
     */
    String card_number;
    String cardId;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // machinery.
        return inflater.inflate(R.layout.fragment_view_transaction1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView ends by calling setData, so the views are bound before any text is set.
        initView(view);
    }

    private void initView(View view) {
        cardDispute = view.findViewById(R.id.cardDispute);
        imgClose = view.findViewById(R.id.img_close);
        txtTransactionIdValue = view.findViewById(R.id.txtTransactionIdValue);
        txtLast4Value = view.findViewById(R.id.txtLast4Value);
        txtDateValue = view.findViewById(R.id.txtDateValue);
        txtStatusValue = view.findViewById(R.id.txtStatusValue);
        txtDescriptionValue = view.findViewById(R.id.txtDescriptionValue);

        setData();
    }

    private void setData() {
        // Prefers the nested transaction's txn_id and falls back to the authorization's own
        // txn_id. The same null test later hides the dispute card.
        if (issuingAuthorizationModel.transaction!=null) {
            txtTransactionIdValue.setText(issuingAuthorizationModel.transaction.txn_id);
        }else {
            txtTransactionIdValue.setText(issuingAuthorizationModel.txn_id);

        }
        txtTransactionIdValue.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.baseline_content_copy_24,0);
        // Copies whatever the view shows at click time, so it follows whichever txn_id branch was
        // taken above.
        txtTransactionIdValue.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", txtTransactionIdValue.getText());
            clipboard.setPrimaryClip(clip);
            ToastUtils.makeToast(requireContext(),"Text copied to clipboard");
        });

        txtLast4Value.setText(card_number);
        txtStatusValue.setText(issuingAuthorizationModel.status);
        txtDescriptionValue.setText(issuingAuthorizationModel.merchant_name);
        // Appending "000" to the text of created multiplies it by 1000 before parsing, turning
        // seconds into milliseconds; created 12 becomes "12000", then 12000L.
        txtDateValue.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(issuingAuthorizationModel.created+"000"), "dd MMM, hh:mm a"));

        // Listeners are set after the texts, so the copy icon and dispute visibility are already
        // in place.
        setListener();
    }

    private void setListener() {
        imgClose.setOnClickListener(v -> {
            dismiss();
        });
        // A GONE view takes no taps, so the click listener below is only reachable when a nested
        // transaction exists.
        if (issuingAuthorizationModel.transaction == null){
            cardDispute.setVisibility(View.GONE);
        }
        cardDispute.setOnClickListener(v -> {
            // The sheet is dismissed before the dispute activity starts, so it is not left open
            // behind it.
            dismiss();
            Intent intent = new Intent(requireActivity(), DisputeIssuing.class);
            intent.putExtra("cardId", cardId);
            intent.putExtra("card_number", card_number);
            // The model is re-encoded with Gson under the same key this sheet reads, so
            // DisputeIssuing gets the data in the form it was received.
            intent.putExtra("issuing_authorization_model", new Gson().toJson(issuingAuthorizationModel));
            startActivity(intent);
        });
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // The fields are filled only when the model key is present; otherwise all three stay null,
        // and setData dereferences issuingAuthorizationModel.
        if (intentExtrasData.containsKey("issuing_authorization_model")) {
            // String.valueOf turns a missing value into the text "null" rather than a null
            // reference.
            card_number = String.valueOf(intentExtrasData.get("card_number"));
            cardId = String.valueOf(intentExtrasData.get("cardId"));
            issuingAuthorizationModel = new Gson().fromJson(String.valueOf(intentExtrasData.get("issuing_authorization_model")), IssuingAuthorizationModel.class);
        }
    }

    /**
     * Stores the same three keys that manageIntents and the dispute intent use; renaming one here
     * means renaming it in both places.
     */
    public static ViewIssuingTransaction getInstance(String issuing_authorization_model, String card_number, String cardId) {
        ViewIssuingTransaction myFragment = new ViewIssuingTransaction();
        Bundle args = new Bundle();
        args.putString("card_number", card_number);
        args.putString("issuing_authorization_model", issuing_authorization_model);
        args.putString("cardId", cardId);
        myFragment.setArguments(args);
        return myFragment;
    }
}
