/*
 * Binds a list of CardOptionModel entries to icon tiles inflated from item_card_option, and sets
 * each icon's content description to the option's name. A click goes to the listener, if one is
 * set, with the option looked up again at click time.
 */
package com.alviria.ui.caxton_module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alviria.R;
import com.alviria.data.model.CardOptionModel;

import java.util.ArrayList;

/**
 * The action tiles of a card screen (view PIN, details, manage, balance): one icon per option. A
 * tap reports the option's position, the option and its name.
 */
public class CardOptionAdapter extends RecyclerView.Adapter<CardOptionAdapter.CardOptionViewHolder> {

    /**
     * item is the CardOptionModel found at position, and name is that model's name field.
     */
    public interface OnCardOptionClickListener {
        void onCardOptionClick(int position, Object item, String name);
    }

    /**
     * Held by reference, and the adapter has no method to replace it, so a caller that edits this
     * list must notify the adapter itself.
     */
    private final ArrayList<CardOptionModel> cardOptionModels;
    private final OnCardOptionClickListener onCardOptionClickListener;

    public CardOptionAdapter(ArrayList<CardOptionModel> cardOptionModels, OnCardOptionClickListener onCardOptionClickListener) {
        this.cardOptionModels = cardOptionModels;
        this.onCardOptionClickListener = onCardOptionClickListener;
    }

    @NonNull
    @Override
    public CardOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardOptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardOptionViewHolder holder, int position) {
        CardOptionModel model = cardOptionModels.get(position);
        holder.imgOption.setImageResource(model.imgId);
        holder.imgOption.setContentDescription(model.name);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so a tile that has
            // moved since binding still reports the right option; NO_POSITION during a pending
            // layout change drops the tap.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (onCardOptionClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                CardOptionModel clicked = cardOptionModels.get(adapterPosition);
                onCardOptionClickListener.onCardOptionClick(adapterPosition, clicked, clicked.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardOptionModels.size();
    }

    static class CardOptionViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgOption;

        CardOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            imgOption = itemView.findViewById(R.id.imgOption);
        }
    }
}
