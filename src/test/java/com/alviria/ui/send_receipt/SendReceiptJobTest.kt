/*
 * Makes a card sale through the payment flow, opens it from the activity list and sends its
 * receipt from the bottom sheet. It first tries a malformed address, which must be refused on the
 * field, then a valid one. Success is checked on the email parameter of the backend request and on
 * the sheet having closed.
 */
package com.alviria.ui.send_receipt

import android.view.View
import android.widget.EditText
import com.alviria.PayFlow
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class SendReceiptJobTest : PayFlow() {

    @Test
    fun receiptOfACardSaleIsSentByEmail() {
        val business = startOnCardPayment("07700999381", "Receipt Cafe")
        val sale = cardSale(business, 640, "Flat white")
        activity.findViewById<View>(R.id.const_activity).performClick()
        waitForScreen(R.id.activities)
        clickRowText(R.id.rv_report_list, "Flat white")
        waitForScreen(R.id.viewTransaction)
        click(R.id.card_receipt)
        // Gives the sheet time to be added under its tag before the lookup; the cast fails if it
        // is not there yet.
        idle(300)
        val sheet = activity.supportFragmentManager.findFragmentByTag("send_receipt") as SendReceiptFragment
        val field = sheet.requireView().findViewById<EditText>(R.id.edt_receipt)

        field.setText("not-an-address")
        sheet.requireView().findViewById<View>(R.id.txt_send_receipt).performClick()
        assertNotNull(field.error)
        field.setText("guest@example.test")
        sheet.requireView().findViewById<View>(R.id.txt_send_receipt).performClick()
        waitUntil("receipt sent") { lastToast() == "Receipt sent successfully" }
        assertEquals("guest@example.test",
            backend.lastRequest("POST", "merchant/businesses/$business/card-transactions/$sale/send-receipt").param("email"))
        // A null lookup shows the sheet dismissed itself after the successful send.
        assertNull(activity.supportFragmentManager.findFragmentByTag("send_receipt"))
    }
}
