/*
 * Callbacks for taps on a financial account row, each receiving the row position and that row's
 * account model.
 */
package com.alviria.ui.baas_banking;

import com.alviria.data.model.FinancialAccountModel;

public interface BassClickListener {

    /**
     * Tap on the row itself; the three methods below are separate actions on the same row.
     */
    void onItemClick(int position, FinancialAccountModel financialAccountModel);
    void onLoadMoneyItemClick(int position, FinancialAccountModel financialAccountModel);
    void onFundTransferItemClick(int position, FinancialAccountModel financialAccountModel);
    void onViewBalanceItemClick(int position, FinancialAccountModel financialAccountModel);

}
