/*
 * Robolectric tests of the wallet page's transfer dialog. openWalletTransfer seeds a business with
 * a pouch balance and one card wallet, then opens the dialog in either direction and picks that
 * wallet. submit types an amount that the field reads in pence. The tests check limits enforced on
 * screen with no requests, a server refusal that keeps the dialog open, and the business refresh
 * after success, seen through pouch_weight in preferences.
 */
package com.alviria.ui.caxton_module

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.alviria.BankingTest
import com.alviria.R
import com.alviria.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wallet page of the card-and-bank tab moves money from the business wallet to a card wallet. */
class WalletJobTest : BankingTest() {

    /**
     * The transfer dialog from openWalletTransfer, which submit and amountError use.
     */
    private lateinit var transfer: Dialog

    /**
     * Opens the dialog that moves money from the business wallet to a card wallet (or, when [load],
     * back from the card wallet, whose balance is then fetched) and picks the wallet.
     */
    private fun openWalletTransfer(mobile: String, pouch: String, load: Boolean = false, walletBalance: Double = 0.0): Dialog {
        // The pouch string becomes the business wallet balance, and load_wallet toggles the
        // reverse transfer.
        bankingMerchant(mobile, mapOf("issuing_service" to true, "pouch_service" to true, "pouch_weight" to pouch, "load_wallet" to load))
        backend.addWallet(businessId, "Float", "GBP", walletBalance, "Sam Hill", "1234")
        val wallet = openBankTab().caxTonUbsidiWallet!!
        // constTransferWallet turns visible once the wallet list has loaded.
        waitUntil("wallet list") { wallet.constTransferWallet?.visibility == View.VISIBLE }
        wallet.requireView().findViewById<View>(if (load) R.id.constTransferLoadWallet else R.id.constTransferWallet).performClick()
        idle()
        // The transfer dialog is captured before the wallet is picked, since picking can open a
        // later dialog.
        transfer = dialog()
        clickRow(inDialog(R.id.rvWalletList), 0)
        // For a load, picking the wallet fetches its balance, and the test waits for that request
        // and for the latest dialog to close.
        if (load) waitUntil("wallet balance") { backend.requests().any { it.path.startsWith("api/finance/get-balance/") } && !dialog().isShowing }
        return transfer
    }

    /** Types [amount] in pence (the field's MoneyTextWatcher reads it as on a terminal) and submits. */
    private fun submit(amount: String) {
        transfer.findViewById<EditText>(R.id.etAmount).setText(amount)
        transfer.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
    }

    private fun amountError() = transfer.findViewById<EditText>(R.id.etAmount).error?.toString()

    @Test
    fun merchantTransfersFromBusinessWalletToCardWallet() {
        openWalletTransfer("07700902001", "50.00")
        // "2000" is 20.00, so a 50.00 pouch must drop to 30.00 once the business is refreshed.
        submit("2000")

        waitUntil("business refreshed") { Application.instance.myPreferences.loggedInBusiness?.pouch_weight == "30.00" }
        val sent = backend.lastRequest("POST", "api/pouch-histories/wallet-transfer")
        assertEquals("20.00", sent.param("debit_amount"))
        assertEquals(businessId, sent.param("business_id"))
        assertEquals(false, transfer.isShowing)
    }

    @Test
    fun amountOverTheWalletBalanceIsRefusedOnScreen() {
        openWalletTransfer("07700902002", "50.00")
        val before = backend.requests().size
        // "7500" is 75.00, over the 50.00 balance; "500" below is 5.00, under the 10.00 minimum;
        // an empty field has its own message.
        submit("7500")
        assertEquals("Insufficient funds", amountError())
        submit("500")
        assertEquals("Entered amount must be greater than £10.00", amountError())
        submit("")
        assertEquals("Please enter amount", amountError())
        // All three refusals happen on screen, so the request count is unchanged.
        assertEquals(before, backend.requests().size)
    }

    @Test
    fun serverRefusalIsShownAndTheDialogStays() {
        openWalletTransfer("07700902003", "50.00")
        // The backend now holds 15.00 while the screen still believes 50.00, so a 40.00 transfer
        // passes the check on screen and the server refuses it.
        backend.setPouchBalance(businessId, 15.0)   // spent elsewhere since the screen loaded
        submit("4000")

        waitUntil("refusal shown") { snackbarText() != null }
        assertEquals("Insufficient wallet balance: 15.00 available.", snackbarText())
        // After a server refusal the dialog stays open so the amount can be changed.
        assertEquals(true, transfer.isShowing)
    }

    @Test
    fun merchantLoadsMoneyBackFromACardWalletButNotMoreThanItHolds() {
        openWalletTransfer("07700902004", "50.00", load = true, walletBalance = 30.0)
        // 40.00 is over the card wallet's 30.00, so it is refused on screen.
        submit("4000")
        assertEquals("Insufficient funds", amountError())

        submit("2500")
        // 25.00 back from the card wallet raises the pouch from 50.00 to 75.00.
        waitUntil("business refreshed") { Application.instance.myPreferences.loggedInBusiness?.pouch_weight == "75.00" }
        assertEquals("25.00", backend.lastRequest("POST", "api/pouch-histories/wallet-load").param("credit_amount"))
    }
}
