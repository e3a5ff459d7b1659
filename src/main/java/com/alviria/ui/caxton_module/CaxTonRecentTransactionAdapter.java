/*
 * Shows a transaction history in a RecyclerView, mixing day header rows with transaction rows.
 * getItemViewType picks the row kind from reportType, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder gives a header its title; a transaction row gets its parsed, signed
 * amount, description, counterparty, date and status. notifyList replaces the list, and optionally
 * the isFromUbsidiWallet flag, then redraws every row. Row taps reach the listener with the
 * transaction at the holder's current position.
 */
package com.alviria.ui.caxton_module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alviria.R;
import com.alviria.data.model.CaxTonTransactionListModel;
import com.alviria.ui.base.Application;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

/**
 * Wallet and account (pouch) transactions. A grouped list (ExtensionsKt.groupTransactionsByDay) carries day
 * header rows ({@code reportType} 1, the day in {@code title}); every other row is a transaction:
 * description, counterparty, date, status and a signed amount, green for money in and red for
 * money out. Amounts are in the currency's major unit.
 */
public class CaxTonRecentTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only a reportType of exactly 1 makes a header; any other value, including 0, binds as a
     * transaction.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_TRANSACTION = 0;

    private ArrayList<CaxTonTransactionListModel> transactionListModels;
    private final RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Rows of the account (pouch) history name the counterparty of each transfer under the
     * description; wallet rows do not.
     */
    private boolean isFromUbsidiWallet = false;

    public CaxTonRecentTransactionAdapter(ArrayList<CaxTonTransactionListModel> transactionListModels,
                                          RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.transactionListModels = transactionListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void notifyList(ArrayList<CaxTonTransactionListModel> transactionListModels) {
        this.transactionListModels = transactionListModels == null ? new ArrayList<>() : transactionListModels;
        notifyDataSetChanged();
    }

    /**
     * The flag is set before the redraw so the rebind already uses it; the one-argument notifyList
     * leaves the flag as it was.
     */
    public void notifyList(ArrayList<CaxTonTransactionListModel> transactionListModels, boolean isFromUbsidiWallet) {
        this.isFromUbsidiWallet = isFromUbsidiWallet;
        notifyList(transactionListModels);
    }

    @Override
    public int getItemViewType(int position) {
        return transactionListModels.get(position).reportType == 1 ? TYPE_HEADER : TYPE_TRANSACTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.date_header_layout, parent, false));
        }
        return new TransactionViewHolder(inflater.inflate(R.layout.item_caxton_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CaxTonTransactionListModel model = transactionListModels.get(position);
        // A header shows only its title and gets no click listener.
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).tvTitle.setText(model.title);
            return;
        }
        TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
        // The symbol is read from the Application on every bind, so rows follow the app-wide
        // currency.
        String symbol = ((Application) holder.itemView.getContext().getApplicationContext()).getCurrencySymbol();
        float amount = 0f;
        try {
            if (!Validators1.isNullOrEmpty(model.amount)) {
                // Thousands separators are stripped first, e.g. "-1,250.50" parses to -1250.5; an
                // empty or unparsable amount stays 0 and shows as a green zero.
                amount = Float.parseFloat(model.amount.replace(",", ""));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The sign goes before the symbol and only the magnitude is formatted, e.g. -1250.5 with
        // symbol $ becomes "-$" followed by formatTo2Digit(1250.5), in red.
        if (amount < 0) {
            holder.tvAmount.setText("-" + symbol + CommonFunctions.formatTo2Digit(-amount));
            holder.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red_));
        } else {
            holder.tvAmount.setText(symbol + CommonFunctions.formatTo2Digit(amount));
            holder.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
        }
        // An empty description falls back to the recipient's name, or to empty text when there is
        // no recipient.
        holder.tvDescription.setText(Validators1.isNullOrEmpty(model.description)
                ? (model.to_user != null ? model.to_user.name : "") : model.description);
        String counterparty = "";
        // The recipient's name is preferred and from_user is the fallback; wallet rows leave the
        // counterparty empty, and the line is hidden.
        if (isFromUbsidiWallet) {
            if (model.to_user != null && !Validators1.isNullOrEmpty(model.to_user.name)) {
                counterparty = model.to_user.name;
            } else if (!Validators1.isNullOrEmpty(model.from_user)) {
                counterparty = model.from_user;
            }
        }
        holder.tvCategory.setText(counterparty);
        // An empty counterparty collapses the line, so a recycled row does not keep an earlier
        // row's name or its space.
        holder.tvCategory.setVisibility(counterparty.isEmpty() ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(CommonFunctions.formatTimestamp(model.created_at, "dd MMM, hh:mm a"));
        holder.tvStatus.setText(CommonFunctions.capitalize(model.status));
        // Only failed and declined show red with the declined icon; every other status, including
        // null, shows green with the approved icon.
        if ("failed".equalsIgnoreCase(model.status) || "declined".equalsIgnoreCase(model.status)) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
            holder.imgStatus.setImageResource(R.drawable.ic_declined);
        } else {
            holder.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
            holder.imgStatus.setImageResource(R.drawable.ic_approved);
        }
        holder.itemView.setOnClickListener(v -> {
            // Position and item are read at tap time, so a tap after a list swap reports the
            // transaction now shown.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (recyclerViewItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                recyclerViewItemClickListener.onItemClick(adapterPosition, transactionListModels.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check is needed because the constructor stores the list as given.
        return transactionListModels == null ? 0 : transactionListModels.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Finds each view once per holder, so binding only sets values.
     */
    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgStatus;
        final TextView tvDate, tvStatus, tvAmount, tvDescription, tvCategory;

        TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }
    }
}
