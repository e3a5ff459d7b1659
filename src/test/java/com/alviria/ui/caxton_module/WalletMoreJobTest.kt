/*
 * Robolectric tests of further jobs reached from the card-and-bank tab: viewing a card's PIN,
 * listing issuing top-ups, listing wallet transactions and sending wallet money to the bank with
 * an OTP. Each test seeds a merchant and backend data, opens the tab and clicks through. Where an
 * activity start is recorded, the test builds the target from the intent after started checks it.
 * Lists are awaited with filled and read with rowText, which forces a layout first. The bank
 * transfer drives a slide-to-confirm view with synthetic touch events through slide.
 */
package com.alviria.ui.caxton_module

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alviria.BankingTest
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs reached from the card-and-bank tab: a card's PIN, the issuing top-ups, the wallet's transactions. */
class WalletMoreJobTest : BankingTest() {

    /**
     * Takes the next intent started from the given activity and fails unless it targets the given
     * class.
     */
    private fun started(from: android.app.Activity, type: Class<*>): Intent = shadowOf(from).nextStartedActivity.also {
        assertEquals(type.name, it.component!!.className)
    }

    /** Text of view [id] in row [pos] of [list], laid out as on screen. */
    private fun rowText(list: RecyclerView, pos: Int, id: Int): String {
        // Forcing a layout creates view holders for the rows, so the position can be looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<android.widget.TextView>(id).text.toString()
    }

    private fun filled(list: RecyclerView) = waitUntil("list filled") { (list.adapter?.itemCount ?: 0) > 0 }

    @Test
    fun merchantViewsTheCardPin() {
        bankingMerchant("07700907001", mapOf("issuing_service" to true))
        val cardId = backend.addIssuingCard(businessId, "Sam Hill", "sam@cafe.test", "07700907001")
        val cards = openBankTab().issuingCardList!!.requireView().findViewById<RecyclerView>(R.id.rv_card_list)
        filled(cards)
        clickRow(cards, 0)
        val card = Robolectric.buildActivity(IssuingCardListActivity::class.java, started(activity, IssuingCardListActivity::class.java)).setup().get()
        idle()
        val row = card.findViewById<RecyclerView>(R.id.rv_card_list)
        filled(row)
        // The click goes to tvGetPin in the first row of the card screen's own list.
        clickRow(row, 0, R.id.tvGetPin)
        // The PIN dialog is only accepted once the get-pin request for this card was made and the
        // dialog has its img_pin view.
        waitUntil("PIN shown") { backend.requests().any { it.path.startsWith("api/finance/get-pin/$cardId") } && dialog().findViewById<View>(R.id.img_pin) != null }
        assertTrue(dialog().isShowing)
    }

    @Test
    fun merchantListsTheIssuingTopUps() {
        bankingMerchant("07700907002", mapOf("issuing_service" to true, "pouch_service" to true, "pouch_weight" to "10.00"))
        backend.topUpIssuing(businessId, 120.0, "Float March")
        val tab = openBankTab()
        // The card page has to be selected before its card_make_payment button opens the top-ups.
        tab.requireView().findViewById<View>(R.id.txtCard).performClick()
        idle()
        tab.requireView().findViewById<View>(R.id.card_make_payment).performClick()
        idle()
        val topUps = Robolectric.buildActivity(IssuingTopUpTransactionActivity::class.java, started(activity, IssuingTopUpTransactionActivity::class.java)).setup().get()
        val list = topUps.findViewById<RecyclerView>(R.id.rv_transaction_list)
        filled(list)
        assertEquals(businessId, backend.lastRequest("GET", "api/topup-transactions").param("business_id"))
        assertEquals(2, list.adapter!!.itemCount)   // the day's header and the top-up
        // Row 1 is the top-up itself, and its 120.00 is shown with a pound sign.
        assertEquals("\u00a3120.00", rowText(list, 1, R.id.tvAmount))
        assertEquals("Float March", rowText(list, 1, R.id.tvDescription))
    }

    @Test
    fun merchantListsTheWalletTransactions() {
        bankingMerchant("07700907003", mapOf("issuing_service" to true, "pouch_service" to true, "pouch_weight" to "50.00"))
        val walletId = backend.addWallet(businessId, "Float", "GBP", 0.0, "Sam Hill", "1234")
        val wallet = openBankTab().caxTonUbsidiWallet!!
        waitUntil("wallet list") { wallet.constTransferWallet?.visibility == View.VISIBLE }
        // The transfer is posted straight to the backend after the page loaded, so the list screen
        // fetches it fresh.
        post("api/pouch-histories/wallet-transfer", "business_id" to businessId, "wallet_id" to walletId, "debit_amount" to "20.00")
        wallet.requireView().findViewById<View>(R.id.txt_view_all_transaction).performClick()
        idle()
        val txs = Robolectric.buildActivity(CaxTonTransctionListActivity::class.java, started(activity, CaxTonTransctionListActivity::class.java)).setup().get()
        val list = txs.findViewById<RecyclerView>(R.id.rv_transaction_list)
        filled(list)
        assertEquals(businessId, backend.lastRequest("GET", "api/pouch-histories").param("business_id"))
        // Rows with no tvAmount view, or with no holder, throw in rowText and are dropped by
        // runCatching.
        val amounts = (0 until list.adapter!!.itemCount).mapNotNull { runCatching { rowText(list, it, R.id.tvAmount) }.getOrNull() }
        assertTrue(amounts.toString(), amounts.any { it.endsWith("20.00") })

        // opening and closing the export dialog leaves the list's own range for the next search
        val from = backend.lastRequest("GET", "api/pouch-histories").param("from_date")
        txs.findViewById<View>(R.id.txtExport).performClick()
        inDialog<View>(R.id.img_close).performClick()
        search(txs, "Float")
        waitUntil("searched") { backend.lastRequest("GET", "api/pouch-histories").param("query") == "Float" }
        assertEquals(from, backend.lastRequest("GET", "api/pouch-histories").param("from_date"))
    }

    /** Drags the thumb of the slide-to-confirm [slider] to its end, as a finger does. */
    private fun slide(slider: android.view.ViewGroup) {
        waitUntil("slider laid out") { slider.width > 0 }
        // The private thumb field is read by reflection, so the drag can start where the thumb is.
        val thumb = slider.javaClass.getDeclaredField("thumb").apply { isAccessible = true }.get(slider) as View
        val y = slider.height / 2f
        val now = android.os.SystemClock.uptimeMillis()
        // Down at the thumb's centre, then move and up at the slider's right edge, all at one
        // timestamp and at mid height.
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to thumb.left + thumb.width / 2f,
                android.view.MotionEvent.ACTION_MOVE to slider.width.toFloat(), android.view.MotionEvent.ACTION_UP to slider.width.toFloat()))
            slider.onTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    @Test
    fun merchantTransfersFromTheWalletToTheBankWithAnOtp() {
        bankingMerchant("07700907004", mapOf("issuing_service" to true, "pouch_service" to true, "pouch_weight" to "50.00"))
        backend.addFinanceAccount(businessId, "07700907004", 0.0, "87654321", "112233")
        // what picking the business at login saved: its payout bank (returningMerchant skips that screen)
        com.alviria.ui.base.Application.instance.myPreferences.saveBankDetail(
            com.alviria.data.model.BankAccountModel(account_number = "12345678", bank_name = "Test Bank"))
        val withdraw = openBankTab().requireView().findViewById<View>(R.id.card_withdraw)   // the bank account makes it show
        waitUntil("withdraw button") { withdraw.visibility == View.VISIBLE }
        withdraw.performClick()
        waitUntil("amount dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.lb_review) != null }
        // "2000" is typed and sent as debit_amount 20.00.
        inDialog<android.widget.EditText>(R.id.etAmount).setText("2000")
        inDialog<View>(R.id.lb_review).performClick()
        idle()
        val summary = dialog()
        // cxPaymentInst is ticked before sliding.
        summary.findViewById<android.widget.CheckBox>(R.id.cxPaymentInst).isChecked = true
        slide(summary.findViewById(R.id.slide_to_confirm))
        // The slide asks the backend for an OTP to the merchant's mobile, and that same code is
        // typed back in.
        waitUntil("OTP sent") { backend.lastOtp("07700907004") != null }
        summary.findViewById<android.widget.EditText>(R.id.etOtp).setText(backend.lastOtp("07700907004"))
        summary.findViewById<View>(R.id.btnVerify).performClick()
        waitUntil("transfer sent") { backend.requests().any { it.path.startsWith("api/pouch-histories/bank-transfer") } }
        assertEquals("20.00", backend.lastRequest("POST", "api/pouch-histories/bank-transfer").param("debit_amount"))
        // From a 50.00 pouch a 20.00 transfer leaves 30.00; the test waits for a value below 30.01
        // so floating point rounding does not matter.
        waitUntil("business refreshed") { com.alviria.ui.base.Application.instance.myPreferences.loggedInBusiness?.pouch_weight?.toDouble()!! < 30.01 }
    }
}
