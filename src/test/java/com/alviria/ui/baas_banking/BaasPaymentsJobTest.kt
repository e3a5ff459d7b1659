/*
 * Tests payments from a BaaS financial account to a payee's bank account. openPayments builds the
 * merchant, an account with the given balance and one payee with one bank account, then opens the
 * financial page and waits for the accounts list. The scheduling test fills the schedule dialog,
 * picks tomorrow in the date picker and checks both the request and the funds held. The transfer
 * tests go through openFundTransfer and save. They check that a missing description is refused on
 * screen without a request, and that an amount over the balance shows the server's refusal and
 * leaves the dialog open.
 */
package com.alviria.ui.baas_banking

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alviria.BankingTest
import com.alviria.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Test

/** Payments from a BaaS financial account to a payee's bank account: scheduled payments, and what a fund transfer refuses. */
class BaasPaymentsJobTest : BankingTest() {

    /**
     * Set by openPayments; the scheduling test finds its Add button through this field.
     */
    private lateinit var page: BASSBanking

    /** A financial account holding [balance] and a payee with a bank account; the financial page on screen. */
    private fun openPayments(mobile: String, balance: Double): RecyclerView {
        bankingMerchant(mobile, mapOf("issuing_service" to true))
        backend.addBaasAccount(businessId, balance)
        val baas = "baas_$businessId"
        // The payee is created first, and its returned id links the bank account to it.
        val payeeId = JsonParser.parseString(post("api/baas-recipients/$baas", "given_name" to "Lee", "surname" to "Ray"))
            .asJsonObject.get("id").asString
        post("api/baas-bank-accounts/$baas", "recipient_id" to payeeId, "account_number" to "12345678", "sort_code" to "112233", "account_holder_name" to "Lee Ray")
        page = openBankTab().childFragmentManager.fragments.filterIsInstance<BASSBanking>().single()
        val accounts = page.requireView().findViewById<RecyclerView>(R.id.rvFinancialAccounts)
        waitUntil("financial accounts") { (accounts.adapter?.itemCount ?: 0) > 0 }
        return accounts
    }

    private fun openFundTransfer(mobile: String, balance: Double) {
        // Clicks the fund-transfer action on the first account row, then waits until the current
        // dialog has a description field.
        clickRow(openPayments(mobile, balance), 0, R.id.txtFundTransfer)
        waitUntil("transfer dialog") { dialog().findViewById<View>(R.id.etDescription) != null }
    }

    @Test
    fun merchantSchedulesAPaymentToAPayee() {
        openPayments("07700905003", 50.0)
        page.requireView().findViewById<View>(R.id.txtAddSchedulePayments).performClick()
        waitUntil("schedule dialog") { dialog().findViewById<View>(R.id.etDate) != null }
        // A reference is kept because dialog() returns the date picker once that opens, and Save
        // must be clicked on this dialog.
        val schedule = dialog()
        inDialog<EditText>(R.id.etAmount).setText("30")
        inDialog<EditText>(R.id.etDescription).setText("Supplier")
        inDialog<View>(R.id.etDate).performClick()
        idle()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        (dialog() as DatePickerDialog).apply {
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        idle()
        schedule.findViewById<View>(R.id.btnSave).performClick()

        waitUntil("payment scheduled") { lastToast() == "Schedule payment successful" }
        val sent = backend.lastRequest("POST", "api/baas-payout-requests")
        // The date picked is sent as year-month-day.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.time), sent.param("scheduled_date"))
        assertEquals("Supplier", sent.param("note"))
        val held = get("api/baas-financial-accounts/baas_$businessId/balance/${sent.param("financial_account_id")}")
        // Scheduling 30 from 50 leaves 20 available (2000 pence) and holds 30 as outbound pending
        // (3000 pence).
        assertTrue(held, held.contains("\"available\":{\"gbp\":{\"value\":2000}}") && held.contains("\"outbound_pending\":{\"gbp\":{\"value\":3000}}"))
    }

    /**
     * Fills the amount and the description, clicks Save and idles until the click's work has run.
     */
    private fun save(amount: String, description: String) {
        inDialog<EditText>(R.id.etAmount).setText(amount)
        inDialog<EditText>(R.id.etDescription).setText(description)
        inDialog<View>(R.id.btnSave).performClick()
        idle()
    }

    @Test
    fun transferWithoutDescriptionIsRefusedOnScreen() {
        openFundTransfer("07700905001", 50.0)
        // Comparing request counts proves the missing description stopped the transfer before any
        // request was made.
        val before = backend.requests().size
        save("10", "")
        assertEquals("Please enter description", inDialog<TextInputLayout>(R.id.tilDescription).error?.toString())
        assertEquals(before, backend.requests().size)
    }

    @Test
    fun transferOverTheAccountBalanceShowsTheServerRefusal() {
        openFundTransfer("07700905002", 50.0)
        val transfer = dialog()
        // 80 is more than the 50 held, so the backend refuses the transfer.
        save("80", "Rent")

        waitUntil("refusal shown") { snackbarText() != null }
        assertEquals("Insufficient balance in the account.", snackbarText())
        assertEquals("80", backend.lastRequest("POST", "api/baas-financial-accounts").param("amount"))
        // After the refusal the dialog stays open so the merchant can change the amount.
        assertEquals(true, transfer.isShowing)
    }
}
