/*
 * Turns a list of issuing cards into RecyclerView rows and sends five kinds of tap to separate
 * listeners: the whole row, PIN, active/inactive, freeze toggle and more. The adapter holds the
 * caller's list by reference. notifyList swaps it and redraws, getList returns the same instance,
 * and both binding and tap handling read from it. A tap looks up its card by the holder's position
 * at the moment of the tap, not the position it was bound at. A row that has moved therefore
 * reports its current card, and a row that is gone reports nothing.
 */
package com.alviria.ui.caxton_module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alviria.R;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

/**
 * Issuing cards, one row each: holder name, masked number, expiry, type and state, with the card's
 * actions: PIN (physical cards), cancel as lost or stolen, freeze/unfreeze, and "more" (reveal CVV,
 * full number, balance). Each action goes to its own listener with the row's position and card.
 */
public class IssuingCardListAdapter extends RecyclerView.Adapter<IssuingCardListAdapter.IssuingCardViewHolder> {

    /**
     * Fixed for the adapter's lifetime. When false, the state label is hidden, but the freeze
     * button text and its meaning still follow the card's state.
     */
    private final boolean showCardState;
    /**
     * Can be null if the constructor was given null, until notifyList replaces it. getItemCount
     * guards that case, so RecyclerView never binds or reports a row from a null list.
     */
    private ArrayList<IssuingCardListModel> issuingCardListModels;
    /**
     * Any of the five listeners may be null; report then ignores that kind of tap.
     */
    private final RecyclerViewItemClickListener onItemClickListener;
    private final RecyclerViewItemClickListener onGetPinClickListener;
    private final RecyclerViewItemClickListener onActiveInActiveClickListener;
    private final RecyclerViewItemClickListener onBlockClickListener;
    private final RecyclerViewItemClickListener onMoreClickListener;

    /**
     * @param showCardState whether each row shows the card's state ("Active", "Inactive") as a label
     */
    public IssuingCardListAdapter(boolean showCardState, ArrayList<IssuingCardListModel> issuingCardListModels,
                                  RecyclerViewItemClickListener onItemClickListener,
                                  RecyclerViewItemClickListener onGetPinClickListener,
                                  RecyclerViewItemClickListener onActiveInActiveClickListener,
                                  RecyclerViewItemClickListener onBlockClickListener,
                                  RecyclerViewItemClickListener onMoreClickListener) {
        this.showCardState = showCardState;
        this.issuingCardListModels = issuingCardListModels;
        this.onItemClickListener = onItemClickListener;
        this.onGetPinClickListener = onGetPinClickListener;
        this.onActiveInActiveClickListener = onActiveInActiveClickListener;
        this.onBlockClickListener = onBlockClickListener;
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void notifyList(ArrayList<IssuingCardListModel> issuingCardListModels) {
        // A null list becomes an empty one, so the adapter shows no rows instead of failing in
        // size or get.
        this.issuingCardListModels = issuingCardListModels == null ? new ArrayList<>() : issuingCardListModels;
        // Rebinds every visible row without item animations, because the adapter cannot know which
        // cards changed.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it show on screen only after
     * notifyList or another notify call.
     */
    public ArrayList<IssuingCardListModel> getList() {
        return issuingCardListModels;
    }

    @NonNull
    @Override
    public IssuingCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IssuingCardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_issuing_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IssuingCardViewHolder holder, int position) {
        IssuingCardListModel model = issuingCardListModels.get(position);
        holder.tvCardName.setText(model.issuingCardHolderModel != null ? model.issuingCardHolderModel.name : "");
        holder.tvCardNumber.setText("XXXX-" + model.card_number);
        // Month and year are joined as given, with no padding: "3" and "29" show as "3/29".
        holder.tvCardExpiry.setText(model.exp_month + "/" + model.exp_year);
        holder.tvCardType.setText(CommonFunctions.capitalize(model.type));
        // Only physical cards have a PIN to show.
        holder.tvGetPin.setVisibility(!Validators1.isNullOrEmpty(model.type) && model.type.equalsIgnoreCase("physical") ? View.VISIBLE : View.GONE);
        // Only a case-insensitive "Active" counts as active. "Inactive", "Blocked" or a null state
        // all get the unfreeze label and red text.
        boolean active = "Active".equalsIgnoreCase(model.card_state);
        // The action names what a tap does: an active card is frozen, any other is made active.
        holder.tvBlock.setText(active ? R.string.freeze : R.string.cx_unfreeze);
        if (showCardState) {
            holder.tvCardState.setVisibility(View.VISIBLE);
            holder.tvCardState.setText(CommonFunctions.capitalize(model.card_state));
            // Colour follows the same active test as the freeze label, so a green state always
            // pairs with the freeze action.
            holder.tvCardState.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), active ? R.color.green : R.color.red));
        } else {
            holder.tvCardState.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because holders are recycled for other cards. Each
        // lambda takes the position when tapped, not from this bind.
        holder.itemView.setOnClickListener(v -> report(holder, onItemClickListener));
        holder.tvGetPin.setOnClickListener(v -> report(holder, onGetPinClickListener));
        holder.tvActiveInActive.setOnClickListener(v -> report(holder, onActiveInActiveClickListener));
        holder.tvBlock.setOnClickListener(v -> report(holder, onBlockClickListener));
        holder.tvMore.setOnClickListener(v -> report(holder, onMoreClickListener));
    }

    /**
     * getBindingAdapterPosition returns NO_POSITION while the row is being removed or before a
     * pending layout places it. A tap in that window is dropped rather than reported with a wrong
     * index.
     */
    private void report(IssuingCardViewHolder holder, RecyclerViewItemClickListener listener) {
        int adapterPosition = holder.getBindingAdapterPosition();
        if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
            listener.onItemClick(adapterPosition, issuingCardListModels.get(adapterPosition));
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe, because the constructor stores its argument without the null check that
        // notifyList applies.
        return issuingCardListModels == null ? 0 : issuingCardListModels.size();
    }

    /**
     * Looks up each view once per inflated row, so binding a recycled holder does no findViewById
     * calls.
     */
    static class IssuingCardViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCardName, tvCardNumber, tvCardExpiry, tvCardType, tvCardState;
        final TextView tvGetPin, tvActiveInActive, tvBlock, tvMore;

        IssuingCardViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvCardExpiry = itemView.findViewById(R.id.tvCardExpiry);
            tvCardType = itemView.findViewById(R.id.tvCardType);
            tvCardState = itemView.findViewById(R.id.tvCardState);
            tvGetPin = itemView.findViewById(R.id.tvGetPin);
            tvActiveInActive = itemView.findViewById(R.id.tvActiveInActive);
            tvBlock = itemView.findViewById(R.id.tvBlock);
            tvMore = itemView.findViewById(R.id.tvMore);
        }
    }
}
