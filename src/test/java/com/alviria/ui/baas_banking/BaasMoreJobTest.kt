/*
 * Drives the jobs reached from the financial page of the banking tab: viewing a balance, deleting
 * a scheduled payment, opening the transaction, payee and beneficiary lists, and adding a payee
 * then paying it with a fee. openPage sets up the merchant, a financial account and, unless told
 * otherwise, one payee with one bank account. It then runs the caller's before block and opens the
 * page through page(). Both openPage and page() store state in the fields that the tests and their
 * helpers read afterwards. The tests check the result in two ways: through what the screen shows,
 * and through the backend's own endpoints and recorded requests.
 */
package com.alviria.ui.baas_banking

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.BankingTest
import com.alviria.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Jobs from the financial page: balance, deleting a scheduled payment, the transactions/payee/beneficiary lists, a new payee paid with the fee. */
class BaasMoreJobTest : BankingTest() {

    /**
     * Set by page(); list() and the tests find their views through it, so openPage must have run
     * first.
     */
    private lateinit var page: BASSBanking
    /**
     * Set by openPage, and used by the scheduled payment and by the balance lookups the tests
     * make.
     */
    private lateinit var accountId: String
    /**
     * Set only when openPage creates a payee. The scheduled-payment test reads it inside its
     * before block, and that block runs after this field is assigned.
     */
    private lateinit var bankId: String
    /**
     * Recomputed on each read, so it always matches the current businessId. The BaaS endpoints
     * address the business by this prefixed form.
     */
    private val baas get() = "baas_$businessId"

    /** A financial account holding [balance], a payee with a bank account, then the financial page on screen. */
    private fun openPage(mobile: String, balance: Double, payee: Boolean = true, before: () -> Unit = {}): RecyclerView {
        bankingMerchant(mobile, mapOf("issuing_service" to true))
        accountId = backend.addBaasAccount(businessId, balance)
        // With no payee the page opens at once and bankId stays unset.
        if (!payee) return page(before)
        // The payee is created first, and its id is taken from the response so that the bank
        // account can be attached to it.
        val payeeId = JsonParser.parseString(post("api/baas-recipients/$baas", "given_name" to "Ann", "surname" to "Moss"))
            .asJsonObject.get("id").asString
        post("api/baas-bank-accounts/$baas", "recipient_id" to payeeId, "account_number" to "87654321", "sort_code" to "221133", "account_holder_name" to "Ann Moss")
        // Only one bank account was created for this business here, so the first one listed is
        // that account.
        bankId = JsonParser.parseString(get("api/baas-bank-accounts?business_id=$baas")).asJsonArray[0].asJsonObject.get("id").asString
        return page(before)
    }

    private fun page(before: () -> Unit): RecyclerView {
        // Running before() after the backend data exists but before the tab opens lets anything it
        // adds appear in the page's first load.
        before()
        // single() fails the test if the bank tab holds no BASSBanking fragment, or more than one.
        page = openBankTab().childFragmentManager.fragments.filterIsInstance<BASSBanking>().single()
        val accounts = page.requireView().findViewById<RecyclerView>(R.id.rvFinancialAccounts)
        waitUntil("financial accounts") { (accounts.adapter?.itemCount ?: 0) > 0 }
        return accounts
    }

    private fun list(id: Int): RecyclerView = page.requireView().findViewById(id)

    /**
     * Robolectric records a started activity but does not run it. This takes the next recorded
     * intent, checks that it names the expected class, and builds that activity with the same
     * intent.
     */
    private fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun merchantViewsAFinancialAccountBalance() {
        // A balance of 42.5 must be shown as £42.50.
        clickRow(openPage("07700907001", 42.5), 0, R.id.txtViewBalance)
        // inDialog is retried until it stops throwing, which happens once the balance dialog holds
        // that view.
        waitUntil("balance dialog") { runCatching { inDialog<View>(R.id.tvAvailableBalance) }.isSuccess }
        assertEquals("£42.50", inDialog<TextView>(R.id.tvAvailableBalance).text.toString())
    }

    @Test
    fun merchantDeletesAScheduledPayment() {
        // The payout is dated tomorrow so that it still counts as scheduled when the page lists
        // it.
        val tomorrow = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time)
        openPage("07700907002", 50.0) {
            post("api/baas-payout-requests/$baas", "financial_account_id" to accountId, "bank_account_id" to bankId,
                "amount" to "20", "scheduled_date" to tomorrow, "note" to "Stock")
        }
        val schedules = list(R.id.rvSchedulePayments)
        waitUntil("scheduled payments") { (schedules.adapter?.itemCount ?: 0) > 0 }
        clickRow(schedules, 0, R.id.imgDelete)
        inDialog<View>(R.id.tvConfirm).performClick()

        waitUntil("payment deleted") { backend.lastRequest("DELETE", "api/baas-payout-requests") != null }
        // The account held 50.0 with 20 set aside. After the deletion the full 50.00, or 5000
        // pence, must be available again.
        waitUntil("balance back") { get("api/baas-financial-accounts/$baas/balance/$accountId").contains("\"available\":{\"gbp\":{\"value\":5000}}") }
        // The deleted payout stays in the list with a canceled status instead of being removed.
        assertTrue(get("api/baas-payout-requests/$baas").contains("\"status\":\"canceled\""))
    }

    @Test
    fun merchantOpensTheTransactionsList() {
        // One credit of 15 is made before the page opens, so the transactions screen must show
        // exactly one row.
        openPage("07700907003", 10.0) { post("api/baas-financial-accounts/$baas/credit/$accountId", "amount" to "15") }
        page.requireView().findViewById<View>(R.id.txtViewAllTransactions).performClick()
        val screen = started(BassTransctionListActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_transaction_list)
        waitUntil("transactions") { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(backend.lastRequest("GET", "api/baas-bank-transactions/$baas/customer-transactions") != null)
    }

    @Test
    fun merchantOpensThePayeeList() {
        openPage("07700907004", 10.0)
        page.requireView().findViewById<View>(R.id.txtViewAllPayee).performClick()
        val screen = started(BassPayeeListActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_transaction_list)
        waitUntil("payees") { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rows.adapter!!.itemCount)

        // A search that matches no payee must leave the empty-state text visible.
        search(screen, "Nobody")
        waitUntil("no payee matches") { screen.findViewById<View>(R.id.txt_no_card).visibility == View.VISIBLE }
        assertEquals("No payee found", screen.findViewById<TextView>(R.id.txt_no_card).text.toString())
    }

    @Test
    fun merchantOpensTheBeneficiaryList() {
        openPage("07700907006", 10.0)
        page.requireView().findViewById<View>(R.id.txtViewAllBeneficiary).performClick()
        val screen = started(BassBeneficiaryListActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_transaction_list)
        waitUntil("beneficiaries") { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rows.adapter!!.itemCount)
        // The beneficiary list asks for the bank accounts of the prefixed BaaS id, not of the
        // plain business id.
        assertEquals(baas, backend.lastRequest("GET", "api/baas-bank-accounts").param("business_id"))
        // the list asks for the range shown above it
        val shown = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(screen.findViewById<TextView>(R.id.tvFromDate).text.removePrefix("From: ").toString())
        // The label's day/month/year date, reformatted as year-month-day, must equal the from_date
        // that was sent.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(shown!!), backend.lastRequest("GET", "api/baas-bank-accounts").param("from_date"))

        search(screen, "Nobody")
        waitUntil("no beneficiary matches") { screen.findViewById<View>(R.id.txt_no_card).visibility == View.VISIBLE }
        assertEquals("No beneficiaries found", screen.findViewById<TextView>(R.id.txt_no_card).text.toString())
    }

    /**
     * Sets each field, clicks Save, then idles so that the work started by the click runs before
     * the caller checks the result.
     */
    private fun fill(d: android.app.Dialog, vararg fields: Pair<Int, String>) {
        fields.forEach { d.findViewById<EditText>(it.first).setText(it.second) }
        d.findViewById<View>(R.id.btnSave).performClick()
        idle()
    }

    @Test
    fun merchantAddsAPayeeAndTransfersToItWithTheFee() {
        // No payee is created up front, so the only payee on the page is the one this test adds.
        openPage("07700907005", 50.0, payee = false) {
            // the stand-in runs outside the sandbox: its JSON comes from its own Gson
            val fee = backend.javaClass.classLoader.loadClass("com.google.gson.JsonParser").getMethod("parseString", String::class.java)
                .invoke(null, "{\"transfer_charge\":0,\"transfer_charge_type\":\"fixed\",\"baas_out_fee\":1.5,\"baas_out_fee_type\":\"fixed\"}")
            // Sets a zero transfer charge and a fixed outbound fee of 1.5 on the business before
            // the page loads.
            backend.updateBusiness(businessId, mapOf("business_commissions" to fee))
        }
        page.requireView().findViewById<View>(R.id.txtAddPayee).performClick()
        idle()
        // The same dialog takes the payee details first, and then the bank account fields once the
        // payee has been saved.
        val add = dialog()
        fill(add, R.id.etContactEmail to "kim@shop.test", R.id.etGivenName to "Kim", R.id.etSurName to "Lowe")
        waitUntil("payee added") { lastToast() == "Payee added successfully" }
        fill(add, R.id.etHolderName to "Kim Lowe", R.id.etAccountNumber to "11223344", R.id.etSortCode to "404040")
        waitUntil("bank account added") { lastToast() == "Bank account added successfully" }
        assertEquals("Kim", backend.lastRequest("POST", "api/baas-recipients").param("given_name"))

        val payees = list(R.id.rvPayee)
        // The payee row is clicked only after the list holds a payee that carries a bank account.
        waitUntil("payee with its account") {
            (payees.adapter as MyPayessListAdapter).currentList.any { !it.bank_accounts.isNullOrEmpty() }
        }
        idle()
        clickRow(payees, 0, R.id.imgFundTransfer)
        val transfer = dialog()
        inDialog<EditText>(R.id.etAmount).setText("20")
        // A fixed fee of 1.5 is added to the 20 typed, giving £21.50 in total.
        assertEquals("£1.50", inDialog<TextView>(R.id.txtOurFeesValue).text.toString())
        assertEquals("£21.50", inDialog<TextView>(R.id.txtTotalAmountValue).text.toString())
        fill(transfer, R.id.etDescription to "Wages")

        waitUntil("transfer done") { lastToast() == "Fund transfer successful" }
        // The amount sent is the 20 typed; the fee is not added to it.
        assertEquals("20", backend.lastRequest("POST", "api/baas-financial-accounts").param("amount"))
        // The balance drops by the total including the fee: 50 minus 21.50 leaves 28.50, or 2850
        // pence.
        assertTrue(get("api/baas-financial-accounts/$baas/balance/$accountId").contains("\"available\":{\"gbp\":{\"value\":2850}}"))
    }
}
