/*
 * Binds a wallet's cards into a RecyclerView and sends three kinds of taps to the screen. The
 * screen passes the list and three listeners to the constructor and may swap the list later with
 * notifyList. onBindViewHolder fills each row from the card at its position and wires the row, PIN
 * and block views to report. report looks the card up again by the holder's current position, so a
 * tap made after the list changed still reaches the card now shown.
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
import com.alviria.data.model.CaxTonCardListModel;
import com.alviria.utils.CommonFunctions;

import java.util.ArrayList;

/**
 * Cards of a wallet, one row each: masked number, holder name, an optional state label, and the
 * "PIN" and block/unblock actions. Row taps, PIN taps and block taps go to their own listener with
 * the row's position and card.
 */
public class CaxTonCardListAdapter extends RecyclerView.Adapter<CaxTonCardListAdapter.CardViewHolder> {

    /**
     * Used for the row, PIN and block taps alike; position is the adapter position at the moment
     * of the tap, not at bind time.
     */
    public interface OnCardClickListener {
        void onCardClick(int position, CaxTonCardListModel cardModel);
    }

    /**
     * Set for the adapter's whole life; notifyList swaps rows but never changes whether state
     * labels show.
     */
    private final boolean showCardState;
    private ArrayList<CaxTonCardListModel> cardListModels;
    private final OnCardClickListener onItemClickListener;
    private final OnCardClickListener onViewPinClickListener;
    private final OnCardClickListener onBlockClickListener;

    /**
     * @param showCardState whether each row shows the card's state ("Active", "Blocked") as a label
     */
    public CaxTonCardListAdapter(boolean showCardState, ArrayList<CaxTonCardListModel> cardListModels,
                                 OnCardClickListener onItemClickListener,
                                 OnCardClickListener onViewPinClickListener,
                                 OnCardClickListener onBlockClickListener) {
        this.showCardState = showCardState;
        this.cardListModels = cardListModels;
        this.onItemClickListener = onItemClickListener;
        this.onViewPinClickListener = onViewPinClickListener;
        this.onBlockClickListener = onBlockClickListener;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void notifyList(ArrayList<CaxTonCardListModel> cardListModels) {
        // A null list becomes an empty one, so binding and counting after this call never see
        // null.
        this.cardListModels = cardListModels == null ? new ArrayList<>() : cardListModels;
        notifyDataSetChanged();
    }

    public ArrayList<CaxTonCardListModel> getList() {
        return cardListModels;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_caxton_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CaxTonCardListModel model = cardListModels.get(position);
        // Only the stored card_number follows the mask prefix, e.g. card_number "1234" shows as
        // XXXX-1234.
        holder.tvCardNumber.setText("XXXX-" + model.card_number);
        holder.tvCardHolderName.setText(model.card_holder_name);
        // The check ignores case, so "BLOCKED" and "blocked" both count; a null card_state is not
        // blocked, because equalsIgnoreCase on the literal returns false for null.
        boolean blocked = "Blocked".equalsIgnoreCase(model.card_state);
        // The action names what a tap does: a blocked card is unblocked, any other is blocked.
        holder.tvBlock.setText(blocked ? R.string.cx_unblock : R.string.cx_block);
        if (showCardState) {
            holder.tvCardState.setVisibility(View.VISIBLE);
            holder.tvCardState.setText(CommonFunctions.capitalize(model.card_state));
            // Only an "Active" state is green; every other state, including Blocked or an unknown
            // value, is red.
            holder.tvCardState.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    "Active".equalsIgnoreCase(model.card_state) ? R.color.green : R.color.red));
        } else {
            // This is set on every bind because a recycled holder keeps the visibility of the card
            // it showed last; GONE also collapses the label's space.
            holder.tvCardState.setVisibility(View.GONE);
        }
        // Listeners are reset on each bind; the lambdas capture the holder, not the position, so
        // report reads the position when the tap happens.
        holder.itemView.setOnClickListener(v -> report(holder, onItemClickListener));
        holder.tvGetPin.setOnClickListener(v -> report(holder, onViewPinClickListener));
        holder.tvBlock.setOnClickListener(v -> report(holder, onBlockClickListener));
    }

    private void report(CardViewHolder holder, OnCardClickListener listener) {
        // The bound position can be stale after inserts or removals; NO_POSITION means the holder
        // is not bound to a current row, and the tap is dropped.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
            listener.onCardClick(adapterPosition, cardListModels.get(adapterPosition));
        }
    }

    @Override
    public int getItemCount() {
        // The null check is needed because the constructor stores the list as given.
        return cardListModels == null ? 0 : cardListModels.size();
    }

    /**
     * Finds each view once, when the holder is created, so binding only sets text, colours and
     * listeners.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCardNumber;
        final TextView tvCardHolderName;
        final TextView tvCardState;
        final TextView tvGetPin;
        final TextView tvBlock;

        CardViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvCardHolderName = itemView.findViewById(R.id.tvCardHolderName);
            tvCardState = itemView.findViewById(R.id.tvCardState);
            tvGetPin = itemView.findViewById(R.id.tvGetPin);
            tvBlock = itemView.findViewById(R.id.tvBlock);
        }
    }
}
