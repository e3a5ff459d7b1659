/*
 * Checks the QR payment screen. A link made for £4.50 is shown, matches the one the backend holds,
 * and is drawn as a square bitmap; with a refused key, the error is shown in a toast and no link
 * is held.
 */
package com.alviria.ui.qr_code

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.alviria.R
import com.alviria.PayFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class QRCodeJobTest : PayFlow() {

    @Test
    fun qrPaymentCreatesLinkAndDrawsIt() {
        val business = startOnCardPayment("07700999321", "QR Cafe") { prefs.setQrCodeEnable(true) }
        keys("4", "5", "0")
        chargeAndPick("QR Code")
        waitForScreen(R.id.QRCode)
        waitUntil("link shown") { view<TextView>(R.id.txt_payment_link).text.isNotEmpty() }

        val link = view<TextView>(R.id.txt_payment_link).text.toString()
        // The backend must hold exactly one link for the business; single throws otherwise.
        val held = get("epos/tiffintom/payment-message?business_id=$business").getAsJsonArray("data").single().asJsonObject
        assertEquals(held.get("payment_link").asString, link)
        assertEquals(4.5, held.get("amount").asDouble, 0.001)
        val qr = (view<ImageView>(R.id.img_qr_code).drawable as BitmapDrawable).bitmap
        // A square image over 100 pixels wide shows that a code was drawn.
        assertTrue(qr.width > 100 && qr.width == qr.height)
    }

    @Test
    fun refusedLinkIsReportedAndNoLinkHeld() {
        val business = startOnCardPayment("07700999322", "QR Refused Cafe") { prefs.setQrCodeEnable(true) }
        // Saves a private key the backend refuses, so creating the link fails.
        prefs.saveConnectStripePrivateTest("sk_test_revoked")
        keys("4", "5", "0")
        chargeAndPick("QR Code")
        waitForScreen(R.id.QRCode)
        waitUntil("refusal shown") { lastToast() == "Invalid API key provided." }
        assertEquals("", view<TextView>(R.id.txt_payment_link).text.toString())
        assertEquals(0, get("epos/tiffintom/payment-message?business_id=$business").getAsJsonArray("data").size())
    }
}
