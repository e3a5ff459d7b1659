package com.alviria.data.model

/**
 * A scheduled (payout) payment of the BaaS account: from a financial account to a bank account,
 * an amount (decimal string, negative for money going out), its status and arrival date.
 */
data class SchedulePaymentModel(
    var id: String? = null,
    var amount: String? = null,
    var status: String? = null,
    var arrival_date: String? = null,
    var bank_account: BankDetail? = null,
    var financial_account: FinancialAccountModel? = null,
)
