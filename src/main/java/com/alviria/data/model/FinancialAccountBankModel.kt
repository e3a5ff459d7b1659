/*
 * Bundles financial accounts, bank accounts, recipients, transactions and payout requests into one
 * value; only the financial accounts and the business may be null.
 */
package com.alviria.data.model

data class FinancialAccountBankModel(
    val financial_accounts: ArrayList<FinancialAccountModel>?,
    val bank_accounts: ArrayList<BankDetail>,
    val recipients: ArrayList<MyPayeModel>,
    val transactions: ArrayList<CaxTonTransactionListModel>,
    val payout_requests: ArrayList<SchedulePaymentModel>,
    val business: SelectedBusiness?
)
