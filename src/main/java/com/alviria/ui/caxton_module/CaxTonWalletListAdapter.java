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
import com.alviria.ui.base.Application;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

/**
 * The business's wallets, one row each: name, balance (masked until the row's
 * {@link WalletListModel#isShowPassword} is set) with an eye to reveal it, and a tick on the
 * {@link WalletListModel#isSelected selected} wallet. A tap on the eye reports the row with a null
 * item (the screen asks for the PIN first); a tap on the row reports the wallet itself.
 */
public class CaxTonWalletListAdapter extends RecyclerView.Adapter<CaxTonWalletListAdapter.WalletViewHolder> {

    /**
     * Row taps: {@code walletListModel} is null when the eye of the row at {@code position} was
     * tapped, otherwise it is the tapped wallet.
     */
    public interface OnWalletClickListener {
        void onWalletClick(int position, WalletListModel walletListModel);
    }

    public ArrayList<WalletListModel> walletListModels;
    private final OnWalletClickListener onWalletClickListener;

    public CaxTonWalletListAdapter(ArrayList<WalletListModel> walletListModels, OnWalletClickListener onWalletClickListener) {
        this.walletListModels = walletListModels;
        this.onWalletClickListener = onWalletClickListener;
    }

    /**
     * Keeps the given list by reference and redraws every row. A null list shows no rows.
     */
    public void notifyList(ArrayList<WalletListModel> walletListModels) {
        this.walletListModels = walletListModels == null ? new ArrayList<>() : walletListModels;
        notifyDataSetChanged();
    }

    public ArrayList<WalletListModel> getList() {
        return walletListModels;
    }

    @NonNull
    @Override
    public WalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WalletViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_caxton_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WalletViewHolder holder, int position) {
        WalletListModel model = walletListModels.get(position);
        holder.txtWalletName.setText(model.name);
        if (model.isShowPassword) {
            holder.txtWalletBalance.setText(displayBalance(holder.itemView, model.balance));
            holder.imgShowHide.setImageResource(R.mipmap.ic_show_password);
        } else {
            holder.txtWalletBalance.setText(R.string.xxxxx);
            holder.imgShowHide.setImageResource(R.mipmap.ic_hide_password);
        }
        holder.imgSelected.setVisibility(model.isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setActivated(model.isSelected);
        holder.imgShowHide.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && onWalletClickListener != null) {
                onWalletClickListener.onWalletClick(adapterPosition, null);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && onWalletClickListener != null) {
                onWalletClickListener.onWalletClick(adapterPosition, walletListModels.get(adapterPosition));
            }
        });
    }

    /**
     * A numeric balance is shown with the currency symbol and two decimals; a balance that already
     * carries its symbol is shown as it is; no balance shows as zero.
     */
    static String displayBalance(View view, String balance) {
        String symbol = ((Application) view.getContext().getApplicationContext()).getCurrencySymbol();
        if (Validators1.isNullOrEmpty(balance)) {
            return symbol + "0.00";
        }
        try {
            return symbol + CommonFunctions.formatTo2Digit(Float.parseFloat(balance));
        } catch (NumberFormatException e) {
            return balance;
        }
    }

    @Override
    public int getItemCount() {
        return walletListModels == null ? 0 : walletListModels.size();
    }

    static class WalletViewHolder extends RecyclerView.ViewHolder {
        final TextView txtWalletName;
        final TextView txtWalletBalance;
        final ImageView imgShowHide;
        final ImageView imgSelected;

        WalletViewHolder(@NonNull View itemView) {
            super(itemView);
            txtWalletName = itemView.findViewById(R.id.txtWalletName);
            txtWalletBalance = itemView.findViewById(R.id.txtWalletBalance);
            imgShowHide = itemView.findViewById(R.id.imgShowHide);
            imgSelected = itemView.findViewById(R.id.imgSelected);
        }
    }
}
