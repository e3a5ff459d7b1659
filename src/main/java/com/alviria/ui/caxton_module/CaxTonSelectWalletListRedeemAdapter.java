package com.alviria.ui.caxton_module;

import com.alviria.data.model.WalletListModel;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

/**
 * Wallet picker of the redeem-from-bank dialog (the wallets that take bank money). Picking works
 * as in {@link CaxTonSelectWalletListAdapter}; each row names the wallet's currency under its name,
 * and, with {@code showBalance}, the picked wallet's fetched balance instead.
 */
public class CaxTonSelectWalletListRedeemAdapter extends CaxTonSelectWalletListAdapter {

    public CaxTonSelectWalletListRedeemAdapter(boolean showBalance, ArrayList<WalletListModel> walletListModels,
                                               RecyclerViewItemClickListener recyclerViewItemClickListener) {
        super(showBalance, walletListModels, recyclerViewItemClickListener);
    }

    @Override
    protected String subtitleOf(WalletListModel model) {
        String balance = super.subtitleOf(model);
        if (!Validators1.isNullOrEmpty(balance)) {
            return balance;
        }
        return Validators1.isNullOrEmpty(model.currency) ? "" : model.currency.toUpperCase();
    }
}
