/*
 * Tests the reader payment's failure paths. toReaderWaitingForCard keys 9.99, opens the reader
 * screen, brings a reader with the given serial into range and picks it, storing the business id
 * for later checks. Taking the reader out of range before a card is presented must offer a retry
 * and capture nothing. After the reader returns and is picked again, the payment completes. A
 * payment key the server refuses must show the server's message and keep the screen in place even
 * when a card is presented.
 */
package com.alviria.ui.card_reader_payment

import android.view.View
import android.widget.TextView
import com.alviria.PayFlow
import com.alviria.R
import com.stripe.stripeterminal.StandInReaders
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CardReaderPaymentRulesTest : PayFlow() {

    /**
     * Set by toReaderWaitingForCard, so checks on recorded requests only match this test's
     * business.
     */
    private var business = ""

    private fun toReaderWaitingForCard(mobile: String, serial: String): Reader {
        StandInReaders.clear()
        business = startOnCardPayment(mobile, "Rules Cafe $serial")
        // Keys 999 pence, shown as 9.99; the payment-intent request must carry 999.
        keys("9", "9", "9")
        chargeAndPick(activity.getString(R.string.card_reader))
        waitForScreen(R.id.cardReaderPayment)
        val reader = Reader("tmr_$serial", serial, "Reader $serial", DeviceType.BLUETOOTH_READER)
        StandInReaders.bringIntoRange(reader)
        clickRowText(R.id.rv_readers, "Reader $serial")
        return reader
    }

    @Test
    fun readerLostWhileWaitingForCardFailsAndRetryPays() {
        val reader = toReaderWaitingForCard("07700999371", "WPC-371")
        waitUntil("card asked for") { view<TextView>(R.id.txt_status).text.contains("card") }
        StandInReaders.takeOutOfRange(reader)
        waitUntil("retry offered") { view<View>(R.id.txt_retry).visibility == View.VISIBLE }
        // No capture request may exist for this business, because no card was ever read.
        assertNull(backend.requests().lastOrNull { it.path == "api/pg/payment-intent-capture" && it.param("business_id") == business })

        // The reader is back in range before retry, so it can be picked again from the list.
        StandInReaders.bringIntoRange(reader)
        click(R.id.txt_retry)
        clickRowText(R.id.rv_readers, "Reader WPC-371")
        waitUntil("card asked for again") { view<TextView>(R.id.txt_status).text.contains("card") }
        StandInReaders.presentCard()
        waitForScreen(R.id.paymentSuccess)
        assertEquals(999.0, sent("POST", "api/pg/payment-intent").param("amount").toDouble(), 0.001)
        assertEquals(business, sent("POST", "api/pg/card-reader-connection-token").param("business_id"))
    }

    @Test
    fun serverRefusingThePaymentIsShown() {
        StandInReaders.clear()
        startOnCardPayment("07700999372", "Refused Cafe")
        // The key is saved after startOnCardPayment, so it is the one in place when the payment
        // starts.
        prefs.saveConnectStripePrivateTest("sk_test_revoked")
        keys("9", "9", "9")
        chargeAndPick(activity.getString(R.string.card_reader))
        waitForScreen(R.id.cardReaderPayment)
        StandInReaders.bringIntoRange(Reader("tmr_372", "WPC-372", "Reader WPC-372", DeviceType.BLUETOOTH_READER))
        clickRowText(R.id.rv_readers, "Reader WPC-372")
        waitUntil("refusal shown") { view<View>(R.id.txt_retry).visibility == View.VISIBLE }
        assertEquals("Invalid API key provided.", view<TextView>(R.id.txt_status).text.toString())
        // A card presented after the refusal must not move the screen off cardReaderPayment.
        StandInReaders.presentCard()
        idle(500)
        assertEquals(R.id.cardReaderPayment, destination())
    }
}
