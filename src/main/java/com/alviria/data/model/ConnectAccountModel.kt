package com.alviria.data.model

/**
 * The business's Stripe connect account as the server gives it (after creating it, or when asked
 * for the balance).
 */
data class ConnectAccountModel(
    var id: String = "",
    var account_balace: AccountBalance? = null,
)

/**
 * Balance of the connect account: the amounts available now, one per currency.
 */
data class AccountBalance(
    var availableBalance: List<BalanceAmount>? = null,
)

/** An amount (minor units) in one currency. */
data class BalanceAmount(
    var amount: Double = 0.0,
)
