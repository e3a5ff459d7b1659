/*
 * Fills a mixed list of letter headers and beneficiary rows, choosing each row's layout from
 * isHeader and reusing the header holder of CaxTonRecentTransactionAdapter. isFromTransferPay is
 * fixed at construction and decides which action controls each row shows. All four click listeners
 * go through report, which looks up the row at tap time and attaches an action string for the
 * caller to switch on.
 */
package com.alviria.ui.caxton_module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alviria.R;
import com.alviria.data.model.CaxTonBeneficiaresModel;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

/**
 * The bank beneficiaries, grouped under letter headers (rows with {@code isHeader}, the letter in
 * {@code name}). A beneficiary row shows name, account number and sort code, and a tick when it is
 * {@code isSelected}. Opened to pay, each row offers "Transfer"; otherwise it offers edit and
 * delete. Taps report the position, the beneficiary and the action: "item_clicked",
 * "transfer_clicked", "edit_clicked" or "delete_clicked".
 */
public class CaxTonBeneficiariesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * data is the CaxTonBeneficiaresModel found at position when the tap happens; header rows
     * never report, since only beneficiary rows get listeners.
     */
    public interface OnBeneficiaryActionListener {
        void onBeneficiaryAction(int position, Object data, String action);
    }

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_BENEFICIARY = 0;

    private ArrayList<CaxTonBeneficiaresModel> beneficiariesList;
    /**
     * Set once in the constructor, so switching between transfer mode and edit mode needs a new
     * adapter.
     */
    private final boolean isFromTransferPay;
    private final OnBeneficiaryActionListener onBeneficiaryActionListener;

    public CaxTonBeneficiariesAdapter(ArrayList<CaxTonBeneficiaresModel> beneficiariesList, boolean isFromTransferPay,
                                      OnBeneficiaryActionListener onBeneficiaryActionListener) {
        this.beneficiariesList = beneficiariesList;
        this.isFromTransferPay = isFromTransferPay;
        this.onBeneficiaryActionListener = onBeneficiaryActionListener;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void notifyList(ArrayList<CaxTonBeneficiaresModel> beneficiariesList) {
        this.beneficiariesList = beneficiariesList == null ? new ArrayList<>() : beneficiariesList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes to it show on screen only after the
     * adapter is notified.
     */
    public ArrayList<CaxTonBeneficiaresModel> getBeneficiariesList() {
        return beneficiariesList;
    }

    @Override
    public int getItemViewType(int position) {
        return beneficiariesList.get(position).isHeader ? TYPE_HEADER : TYPE_BENEFICIARY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new CaxTonRecentTransactionAdapter.HeaderViewHolder(inflater.inflate(R.layout.date_header_layout, parent, false));
        }
        return new BeneficiaryViewHolder(inflater.inflate(R.layout.item_caxton_beneficiary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CaxTonBeneficiaresModel model = beneficiariesList.get(position);
        if (viewHolder instanceof CaxTonRecentTransactionAdapter.HeaderViewHolder) {
            ((CaxTonRecentTransactionAdapter.HeaderViewHolder) viewHolder).tvTitle.setText(model.name);
            return;
        }
        BeneficiaryViewHolder holder = (BeneficiaryViewHolder) viewHolder;
        holder.txtName.setText(model.name);
        // Builds the account line from whichever parts exist: both give "12345678 | 12-34-56", one
        // alone gives just that part, and neither gives an empty line.
        String account = Validators1.isNullOrEmpty(model.account_number) ? "" : model.account_number;
        if (!Validators1.isNullOrEmpty(model.sortCode)) {
            account = account.isEmpty() ? model.sortCode : account + " | " + model.sortCode;
        }
        holder.txtAccount.setText(account);
        // INVISIBLE rather than GONE keeps the tick's space reserved, so toggling selection does
        // not reflow the row.
        holder.imgSelected.setVisibility(model.isSelected ? View.VISIBLE : View.INVISIBLE);
        // Transfer mode shows only the Transfer control; otherwise edit and delete show, and
        // Transfer is removed from the layout.
        holder.txtTransfer.setVisibility(isFromTransferPay ? View.VISIBLE : View.GONE);
        holder.imgEdit.setVisibility(isFromTransferPay ? View.GONE : View.VISIBLE);
        holder.imgDelete.setVisibility(isFromTransferPay ? View.GONE : View.VISIBLE);
        // Listeners are set again on every bind, replacing those from the holder's previous row,
        // so a recycled holder never reports for an old row.
        holder.itemView.setOnClickListener(v -> report(holder, "item_clicked"));
        holder.txtTransfer.setOnClickListener(v -> report(holder, "transfer_clicked"));
        holder.imgEdit.setOnClickListener(v -> report(holder, "edit_clicked"));
        holder.imgDelete.setOnClickListener(v -> report(holder, "delete_clicked"));
    }

    private void report(RecyclerView.ViewHolder holder, String action) {
        // The position is read at tap time, so a row that moved since binding reports its current
        // beneficiary; a holder that is being removed gives NO_POSITION, and the tap is dropped.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (onBeneficiaryActionListener != null && adapterPosition != RecyclerView.NO_POSITION) {
            onBeneficiaryActionListener.onBeneficiaryAction(adapterPosition, beneficiariesList.get(adapterPosition), action);
        }
    }

    @Override
    public int getItemCount() {
        return beneficiariesList == null ? 0 : beneficiariesList.size();
    }

    static class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName, txtAccount, txtTransfer;
        final ImageView imgSelected, imgEdit, imgDelete;

        BeneficiaryViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtAccount = itemView.findViewById(R.id.txtAccount);
            txtTransfer = itemView.findViewById(R.id.txtTransfer);
            imgSelected = itemView.findViewById(R.id.imgSelected);
            imgEdit = itemView.findViewById(R.id.imgEdit);
            imgDelete = itemView.findViewById(R.id.imgDelete);
        }
    }
}
