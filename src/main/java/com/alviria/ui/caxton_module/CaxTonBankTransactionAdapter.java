/*
 * Renders a flat list that mixes day-header rows and transaction rows. getItemViewType picks the
 * layout from reportType, and onCreateViewHolder inflates it into view holders taken from
 * CaxTonRecentTransactionAdapter. onBindViewHolder then fills each holder according to its class.
 * The currency symbol is read from the Application on every bind, and notifyList can swap the
 * whole list.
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
import com.alviria.data.model.CaxTonBankTransactionModel;
import com.alviria.ui.base.Application;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

/**
 * Bank account transactions: description, date ({@code transaction_date}), status and a signed
 * amount, green for money in and red for money out. Rows with {@code reportType} 1 are day headers
 * (as ExtensionsKt.groupByListBankTransaction makes them) showing their {@code title}.
 */
public class CaxTonBankTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only a reportType of 1 counts as a header; every other value, 0 included, binds as a
     * transaction.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_TRANSACTION = 0;

    private ArrayList<CaxTonBankTransactionModel> bankTransactionModels;
    private final RecyclerViewItemClickListener recyclerViewItemClickListener;

    public CaxTonBankTransactionAdapter(ArrayList<CaxTonBankTransactionModel> bankTransactionModels,
                                        RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.bankTransactionModels = bankTransactionModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void notifyList(ArrayList<CaxTonBankTransactionModel> bankTransactionModels) {
        // A null list becomes an empty one, so no later count, type or bind call dereferences null
        // after this.
        this.bankTransactionModels = bankTransactionModels == null ? new ArrayList<>() : bankTransactionModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return bankTransactionModels.get(position).reportType == 1 ? TYPE_HEADER : TYPE_TRANSACTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new CaxTonRecentTransactionAdapter.HeaderViewHolder(inflater.inflate(R.layout.date_header_layout, parent, false));
        }
        return new CaxTonRecentTransactionAdapter.TransactionViewHolder(inflater.inflate(R.layout.item_caxton_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CaxTonBankTransactionModel model = bankTransactionModels.get(position);
        // Dispatch is by holder class, which matches the view type chosen in onCreateViewHolder.
        if (viewHolder instanceof CaxTonRecentTransactionAdapter.HeaderViewHolder) {
            ((CaxTonRecentTransactionAdapter.HeaderViewHolder) viewHolder).tvTitle.setText(model.title);
            return;
        }
        CaxTonRecentTransactionAdapter.TransactionViewHolder holder = (CaxTonRecentTransactionAdapter.TransactionViewHolder) viewHolder;
        String symbol = ((Application) holder.itemView.getContext().getApplicationContext()).getCurrencySymbol();
        float amount = 0f;
        try {
            if (!Validators1.isNullOrEmpty(model.amount)) {
                // Thousands separators are stripped first, so "1,250.50" parses to 1250.5. An
                // empty value, or one that still fails to parse, leaves amount at 0 and shows as a
                // green zero.
                amount = Float.parseFloat(model.amount.replace(",", ""));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The minus goes before the symbol: -42.5 with a symbol of $ shows "-$" followed by
        // formatTo2Digit(42.5), in red.
        if (amount < 0) {
            holder.tvAmount.setText("-" + symbol + CommonFunctions.formatTo2Digit(-amount));
            holder.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red_));
        } else {
            holder.tvAmount.setText(symbol + CommonFunctions.formatTo2Digit(amount));
            holder.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
        }
        holder.tvDescription.setText(model.description);
        holder.tvCategory.setVisibility(View.GONE);
        holder.tvDate.setText(CommonFunctions.formatTimestamp(model.transaction_date, "dd MMM, hh:mm a"));
        holder.tvStatus.setText(CommonFunctions.capitalize(model.status));
        // Only the statuses failed and rejected, in any letter case, show in red with the declined
        // icon; every other status, null included, shows green with the approved icon.
        boolean failed = "failed".equalsIgnoreCase(model.status) || "rejected".equalsIgnoreCase(model.status);
        holder.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), failed ? R.color.red : R.color.green));
        holder.imgStatus.setImageResource(failed ? R.drawable.ic_declined : R.drawable.ic_approved);
        // The row is read again from the list at tap time, so it comes from whatever list
        // notifyList last set.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (recyclerViewItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                recyclerViewItemClickListener.onItemClick(adapterPosition, bankTransactionModels.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to the constructor, which only notifyList would
        // otherwise replace.
        return bankTransactionModels == null ? 0 : bankTransactionModels.size();
    }
}
