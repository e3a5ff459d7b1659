/*
 * Lists wallets as single-choice radio rows and lets the screen react to a pick. onBindViewHolder
 * draws the radio from isShowPassword and the second line from subtitleOf, which subclasses
 * override. A tap sets the flag on the tapped wallet, redraws only that row and then calls the
 * listener. Clearing the other rows is left to the listener.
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
import com.alviria.data.model.WalletListModel;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

/**
 * Single-choice wallet picker of the transfer dialogs. The picked wallet is the one whose
 * {@link WalletListModel#isShowPassword} is set (the adapter sets it on tap; the screen clears the
 * others) and shows a filled radio. With {@code showBalance} the picked wallet also shows its
 * balance once the screen has fetched it into {@link WalletListModel#balance}.
 */
public class CaxTonSelectWalletListAdapter extends RecyclerView.Adapter<CaxTonSelectWalletListAdapter.SelectWalletViewHolder> {

    private final boolean showBalance;
    /**
     * A null list becomes an empty one in the constructor, so getItemCount and binding need no
     * null check.
     */
    protected final ArrayList<WalletListModel> walletListModels;
    private final RecyclerViewItemClickListener recyclerViewItemClickListener;

    public CaxTonSelectWalletListAdapter(boolean showBalance, ArrayList<WalletListModel> walletListModels,
                                         RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.showBalance = showBalance;
        this.walletListModels = walletListModels == null ? new ArrayList<>() : walletListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public SelectWalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWalletViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectWalletViewHolder holder, int position) {
        WalletListModel model = walletListModels.get(position);
        holder.txtWalletName.setText(model.name);
        holder.imgSelected.setImageResource(model.isShowPassword
                ? R.drawable.ic_round_radio_selected_color_primary : R.drawable.ic_round_radio);
        String subtitle = subtitleOf(model);
        holder.txtWalletBalance.setText(subtitle);
        // The second line collapses when it is empty, so rows without a subtitle are one line
        // high.
        holder.txtWalletBalance.setVisibility(Validators1.isNullOrEmpty(subtitle) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            WalletListModel picked = walletListModels.get(adapterPosition);
            // The flag is set before notifyItemChanged so the rebind draws the filled radio and,
            // with showBalance, the balance line.
            picked.isShowPassword = true;
            notifyItemChanged(adapterPosition);
            // The listener runs after this row is marked and queued for redraw, so it already sees
            // the wallet as picked.
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(adapterPosition, picked);
            }
        });
    }

    /**
     * The second line of a row: the picked wallet's fetched balance when balances are shown, else
     * nothing.
     */
    protected String subtitleOf(WalletListModel model) {
        // All three conditions must hold; e.g. a picked wallet whose balance has not been fetched
        // yet shows no second line.
        if (showBalance && model.isShowPassword && !Validators1.isNullOrEmpty(model.balance)) {
            return model.balance;
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return walletListModels.size();
    }

    /**
     * Finds each view once per holder, so binding only sets values.
     */
    static class SelectWalletViewHolder extends RecyclerView.ViewHolder {
        final TextView txtWalletName;
        final TextView txtWalletBalance;
        final ImageView imgSelected;

        SelectWalletViewHolder(@NonNull View itemView) {
            super(itemView);
            txtWalletName = itemView.findViewById(R.id.txtWalletName);
            txtWalletBalance = itemView.findViewById(R.id.txtWalletBalance);
            imgSelected = itemView.findViewById(R.id.imgSelected);
        }
    }
}
