package com.alviria.data.model;

import java.util.ArrayList;

/**
 * Answer of the wallet transaction list call.
 */
public class CaxTonWalletTransactionModel {
    public ArrayList<CaxTonTransactionListModel> caxTonTransactionListModels = new ArrayList<>();
}
