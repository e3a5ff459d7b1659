/*
 * Tests loading money into a BaaS financial account from the financial page of the banking tab. A
 * valid amount is posted to the backend and raises the account's balance. An empty or zero amount
 * is refused inside the dialog and nothing is sent. Each test builds its own merchant and account
 * through openLoadMoney, which stores the account id that balance() later reads.
 */
package com.alviria.ui.baas_banking

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alviria.BankingTest
import com.alviria.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The financial-account page of the card-and-bank tab loads money into a BaaS account. */
class BaasBankingJobTest : BankingTest() {

    /**
     * Set by openLoadMoney and read by balance(), so openLoadMoney must run first in every test.
     */
    private lateinit var accountId: String

    private fun openLoadMoney(mobile: String) {
        bankingMerchant(mobile, mapOf("issuing_service" to true))
        accountId = backend.addBaasAccount(businessId, 100.0)
        val page = openBankTab().childFragmentManager.fragments.filterIsInstance<BASSBanking>().single()
        val accounts = page.requireView().findViewById<RecyclerView>(R.id.rvFinancialAccounts)
        // The accounts list fills in after the page's request returns, so the row is clicked only
        // once the adapter holds at least one item.
        waitUntil("financial accounts") { (accounts.adapter?.itemCount ?: 0) > 0 }
        clickRow(accounts, 0, R.id.txtLoadMoney)
    }

    private fun balance(): String = get("api/baas-financial-accounts/baas_$businessId/balance/$accountId")

    @Test
    fun merchantLoadsMoneyIntoAFinancialAccount() {
        openLoadMoney("07700904001")
        inDialog<EditText>(R.id.etAmount).setText("25")
        inDialog<View>(R.id.btnSave).performClick()

        waitUntil("money loaded") { lastToast() == "Money Loaded" }
        assertEquals("25", backend.lastRequest("POST", "api/baas-financial-accounts").param("amount"))
        // The account starts at 100.0 and 25 is loaded, so the available balance, counted in
        // pence, must read 12500.
        assertTrue(balance(), balance().contains("\"available\":{\"gbp\":{\"value\":12500}}"))
    }

    @Test
    fun loadWithoutAValidAmountIsRefusedOnScreen() {
        openLoadMoney("07700904002")
        // Comparing the request count before and after both refusals proves that neither click
        // reached the backend.
        val before = backend.requests().size
        inDialog<View>(R.id.btnSave).performClick()
        idle()
        assertEquals("Please enter amount", inDialog<TextInputLayout>(R.id.tilAmount).error?.toString())
        inDialog<EditText>(R.id.etAmount).setText("0")
        inDialog<View>(R.id.btnSave).performClick()
        idle()
        assertEquals("Enter a valid amount", inDialog<TextInputLayout>(R.id.tilAmount).error?.toString())
        assertEquals(before, backend.requests().size)
    }
}
