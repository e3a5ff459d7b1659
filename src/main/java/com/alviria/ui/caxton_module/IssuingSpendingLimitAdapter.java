/*
 * Shows a card's spending limits as RecyclerView rows and reports taps on a row's delete icon. The
 * interval text has its underscores turned into spaces before capitalize. The amount string, in
 * minor units, is parsed, divided by 100, formatted and prefixed with the app-wide currency symbol
 * held by the Application. The constructor and notifyList both replace a null list with an empty
 * one, so the list is never null and getItemCount needs no guard. A delete tap takes its limit
 * from the holder's current position.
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
import com.alviria.data.model.IssuingSpendingLimitModel;
import com.alviria.ui.base.Application;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

/**
 * The spending limits of an issuing card: interval ("Daily", "All time", ...) and amount (kept in
 * minor units, shown in major units), with a delete icon that reports the row's position and limit.
 */
public class IssuingSpendingLimitAdapter extends RecyclerView.Adapter<IssuingSpendingLimitAdapter.SpendingLimitViewHolder> {

    private ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels;
    private final RecyclerViewItemClickListener onDeleteClickListener;

    public IssuingSpendingLimitAdapter(ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels,
                                       RecyclerViewItemClickListener onDeleteClickListener) {
        // Holds the caller's list by reference. Null becomes an empty list here and in notifyList.
        this.issuingSpendingLimitModels = issuingSpendingLimitModels == null ? new ArrayList<>() : issuingSpendingLimitModels;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void notifyList(ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels) {
        this.issuingSpendingLimitModels = issuingSpendingLimitModels == null ? new ArrayList<>() : issuingSpendingLimitModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpendingLimitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpendingLimitViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spending_limit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpendingLimitViewHolder holder, int position) {
        IssuingSpendingLimitModel model = issuingSpendingLimitModels.get(position);
        // "all_time" becomes "all time" before capitalize; a null or empty interval shows a blank
        // label.
        holder.txtInterval.setText(Validators1.isNullOrEmpty(model.interval) ? ""
                : CommonFunctions.capitalize(model.interval.replace("_", " ")));
        // The symbol comes from the Application, not from the limit, so every row shows the same
        // currency. The cast requires the app's Application class.
        String symbol = ((Application) holder.itemView.getContext().getApplicationContext()).getCurrencySymbol();
        // Stays 0 when the amount is empty or is not a number, so such a row shows the symbol
        // followed by the formatted zero.
        float amount = 0f;
        try {
            if (!Validators1.isNullOrEmpty(model.amount)) {
                // Minor units to major units: "12550" becomes 125.5 before formatTo2Digit.
                amount = Float.parseFloat(model.amount) / 100;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.txtAmount.setText(symbol + CommonFunctions.formatTo2Digit(amount));
        holder.imgDelete.setOnClickListener(v -> {
            // The position is read at tap time, so the reported limit matches the row even after
            // earlier rows were deleted and the list shifted.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (onDeleteClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onDeleteClickListener.onItemClick(adapterPosition, issuingSpendingLimitModels.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs no null check, since both the constructor and notifyList keep the list non-null.
        return issuingSpendingLimitModels.size();
    }

    static class SpendingLimitViewHolder extends RecyclerView.ViewHolder {
        final TextView txtInterval;
        final TextView txtAmount;
        final ImageView imgDelete;

        SpendingLimitViewHolder(@NonNull View itemView) {
            super(itemView);
            txtInterval = itemView.findViewById(R.id.txtInterval);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            imgDelete = itemView.findViewById(R.id.imgDelete);
        }
    }
}
