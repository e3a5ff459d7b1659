/*
 * Checks manual card entry: the field checks that stop the payment early, and a refused payment
 * for a business without the connect service. For a connect business it checks a completed payment
 * and two kinds of failure. Helpers set the business up, fill the card fields and find the last
 * payment-intent request for the business, which shows whether the app got as far as asking for an
 * intent.
 */
package com.alviria.ui.payment_moto

import com.alviria.R
import com.alviria.PayFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * MOTO: the card typed on the screen is made a payment method, the backend is asked for a payment
 * intent for it, and the intent is confirmed with the card (by the stand-in of Stripe's SDK, which
 * decides from the card details as Stripe's test mode does).
 */
class MotoPaymentJobTest : PayFlow() {

    @Test
    fun cardFieldsAreCheckedBeforeStripeIsCalled() {
        val business = startOnCardPayment("07700999351", "Moto Cafe") {
            prefs.setMotoEnabled(true)
        }
        keys("1", "5", "0", "0")
        chargeAndPick("Manual Card")
        waitForScreen(R.id.motoPayment)
        // The keys 1, 5, 0, 0 show as 15.00; grouping commas are stripped before parsing.
        assertEquals(15.0, view<android.widget.EditText>(R.id.et_amount).text.toString().replace(",", "").toDouble(), 0.001)

        click(R.id.lb_moto_payment)
        assertEquals("Please enter card number", lastToast())
        type(R.id.et_card_number, "4242424242424242")
        // Only the month is typed, so the next check fails on the year.
        type(R.id.et_expiry_date, "12")
        type(R.id.et_c_v_v, "123")
        idle(1100)
        click(R.id.lb_moto_payment)
        assertEquals("Please enter expiry year", lastToast())

        type(R.id.et_expiry_date, "12/30")
        idle(1100)
        click(R.id.lb_moto_payment)
        // The business takes card payments without Stripe Connect: the manual card is refused.
        assertEquals("Something went wrong!", lastToast())
        // No intent request for this business means the refusal came before the backend was asked.
        assertNull(backend.requests().lastOrNull { it.path.startsWith("api/pg/payment-intent") && it.param("business_id") == business })
        assertTrue(destination() == R.id.motoPayment)
    }

    private fun connectBusinessOnMoto(mobile: String, name: String): String {
        val business = startOnCardPayment(mobile, name) {
            // Marks the business as using the connect service before the screen opens; the keys 2,
            // 0, 0, 0 below give £20.00.
            backend.updateBusiness(prefs.getLoggedInUser()!!.selected_business!!.id, mapOf("connect_service" to true))
            prefs.setMotoEnabled(true)
        }
        keys("2", "0", "0", "0")
        chargeAndPick("Manual Card")
        waitForScreen(R.id.motoPayment)
        return business
    }

    private fun payWith(card: String) {
        type(R.id.et_card_number, card)
        type(R.id.et_expiry_date, "12/30")
        type(R.id.et_c_v_v, "123")
        idle(1100)
        click(R.id.lb_moto_payment)
    }

    private fun intentOf(business: String) =
        backend.requests().lastOrNull { it.path.startsWith("api/pg/payment-intent") && it.param("business_id") == business }

    @Test
    fun connectBusinessCardPaymentCompletes() {
        val business = connectBusinessOnMoto("07700999352", "Moto Connect Cafe")
        payWith("4242424242424242")
        waitForScreen(R.id.paymentSuccess)
        val intent = intentOf(business)!!
        // £20.00 is sent in pence, so the amount is 2000.
        assertEquals(2000.0, intent.param("amount").toDouble(), 0.001)
        assertEquals("connect", intent.param("transaction_type"))
        assertTrue(intent.param("payment_method_id"), intent.param("payment_method_id").startsWith("pm_"))
    }

    @Test
    fun badOrDeclinedCardIsShownAndStaysOnMoto() {
        val business = connectBusinessOnMoto("07700999353", "Moto Decline Cafe")
        payWith("4242424242424241")
        // A mistyped number is caught before any intent is asked for.
        waitUntil("card check") { lastToast() == "Your card number is incorrect." }
        assertNull(intentOf(business))

        // This card gets an intent but is declined when confirmed, and the screen stays on manual
        // entry.
        payWith("4000000000000002")
        waitUntil("decline") { view<android.widget.TextView>(R.id.txt_description_resent).text.toString() == "Payment failed :- Your card was declined." }
        assertTrue(intentOf(business) != null)
        assertEquals(R.id.motoPayment, destination())
    }
}
