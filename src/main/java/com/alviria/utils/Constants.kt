package com.alviria.utils

/**
 * Keypad delete on an amount field that a [MoneyTextWatcher] formats: drops the separators and the
 * decimal point, then the last digit, so "1250.50" becomes "12505" and the watcher shows 125.05.
 * Empty text stays empty.
 */
fun dropLastAmountDigit(amount: String?): String {
    val digits = amount.toNonNullString().replace("[^0-9]".toRegex(), "")
    return if (digits.isEmpty()) "" else digits.dropLast(1)
}
