/*
 * Fixes with worked values how the fee, mobile-number and day-grouping helpers behave.
 */
package com.alviria.utils

import com.alviria.data.model.BusinessCommissions
import com.alviria.data.model.CaxTonTransactionListModel
import com.alviria.data.model.SelectedBusiness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of Extensions.kt that the banking, sign-up and wallet jobs rest on. */
class ExtensionsRulesTest {

    /**
     * Builds a business whose only set commission fields are the out-fee and its type, the two
     * values these cases vary.
     */
    private fun business(fee: Float, type: String?) =
        SelectedBusiness(business_commissions = BusinessCommissions(baas_out_fee = fee, baas_out_fee_type = type))

    @Test
    fun transferFeeIsAPercentageAFixedSumOrNothing() {
        // On 100, a percentage fee of 2.5 gives 2.5 and a fixed fee of 1.2 gives 1.2. A null type
        // gives 0, as does a zero percentage. The 0.001 tolerance absorbs float rounding.
        assertEquals(2.5f, calculateFee(business(2.5f, "percentage"), 100f), 0.001f)
        assertEquals(1.2f, calculateFee(business(1.2f, "fixed"), 100f), 0.001f)
        assertEquals(0f, calculateFee(business(1.2f, null), 100f), 0.001f)
        assertEquals(0f, calculateFee(business(0f, "percentage"), 100f), 0.001f)
    }

    @Test
    fun mobileNumberLengthDependsOnTheLeadingZero() {
        // With a leading 0, 11 digits pass and 10 fail. Without it, 10 digits pass and 11 fail.
        assertTrue("07700900123".isValidNumber())
        assertTrue("7700900123".isValidNumber())
        assertFalse("0770090012".isValidNumber())
        assertFalse("77009001234".isValidNumber())
    }

    @Test
    fun walletTransactionsGetOneHeaderPerDayInArrivalOrder() {
        fun tx(at: String) = CaxTonTransactionListModel().apply { created_at = at }
        // The input comes newest first: two transactions on one day, then one on the day before.
        val grouped = groupTransactionsByDay(arrayListOf(tx("2026-03-02 10:00:00"), tx("2026-03-02 09:00:00"), tx("2026-03-01 18:30:00")))
        // 1 marks a day header and 0 a transaction. The three transactions become five items:
        // header, two rows, header, one row, in the order given.
        assertEquals(listOf(1, 0, 0, 1, 0), grouped.map { it.reportType })
        // A header title is the two-digit day, the full month name, a comma and the year.
        assertEquals("02 March, 2026", grouped[0].title)
        assertEquals("01 March, 2026", grouped[3].title)
    }
}
