/*
 * Follows a payment link from the keypad through sending, resending and cancelling, checking both
 * the screen and the requests the backend received. The link's id is read back from the backend
 * list filtered by business, so the resend and cancel steps target the link this test made.
 */
package com.alviria.ui.pay_by_link

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import com.alviria.R
import com.alviria.PayFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class PayByLinkJobTest : PayFlow() {

    @Test
    fun linkIsCreatedResentAndCancelled() {
        val business = startOnCardPayment("07700999341", "Link Cafe") { prefs.setPayByLinkEnable(true) }
        // The keys 2, 5, 0, 0 give £25.00, which is why the link is expected with amount 25.0.
        keys("2", "5", "0", "0")
        chargeAndPick("Payment SMS")
        waitForScreen(R.id.paymentLinkFragment)
        idle(400)

        // With the phone field still empty, this first send only sets a field error.
        click(R.id.lb_send_sms)
        assertNotNull(view<EditText>(R.id.etPhone).error)
        // The number is appended one character at a time, as typing would.
        for (c in "07700900999") view<EditText>(R.id.etPhone).append(c.toString())
        click(R.id.lb_send_sms)
        waitUntil("link sent") { view<TextView>(R.id.txt_sub_title).text.toString() == "Link Sent" }
        val created = sent("POST", "epos/tiffintom/payment-message")
        assertEquals("07700900999", created.param("phone"))
        assertEquals(25.0, created.param("amount").toDouble(), 0.001)
        val links = get("epos/tiffintom/payment-message?business_id=$business").getAsJsonArray("data")
        val id = links.single().asJsonObject.get("id").asString

        click(R.id.lb_send_sms)
        waitUntil("resent") { backend.lastRequest("POST", "epos/tiffintom/payment-message/$id/resend") != null }

        // the tab shows the list only if the links have arrived when it is tapped
        waitUntil("links listed") { (view<androidx.recyclerview.widget.RecyclerView>(R.id.rvPaymentLinks).adapter?.itemCount ?: 0) > 0 }
        click(R.id.card_sent_link)
        // Taps cancel on the first sent link, then confirms in the dialog that opens.
        clickRowIn(R.id.rvPaymentLinks, R.id.tvCancel)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_cancel).performClick()
        waitUntil("cancelled") {
            get("epos/tiffintom/payment-message?business_id=$business").getAsJsonArray("data")
                .single().asJsonObject.get("status").asString == "cancelled"
        }
        waitUntil("list shows it cancelled") { rowWith(R.id.rvPaymentLinks, activity.getString(R.string.cancelled)) != null }
    }

    /**
     * Waits until the list has at least one child view, asking for layout when the adapter holds
     * items but nothing is laid out yet. Then it clicks childId inside the first row.
     */
    private fun clickRowIn(rvId: Int, childId: Int) {
        waitUntil("a row") {
            val rv = view<androidx.recyclerview.widget.RecyclerView>(rvId)
            // rows the adapter holds are laid out now if no layout pass has come yet
            if (rv.childCount == 0 && (rv.adapter?.itemCount ?: 0) > 0) rv.requestLayout()
            rv.childCount > 0
        }
        view<androidx.recyclerview.widget.RecyclerView>(rvId).getChildAt(0).findViewById<android.view.View>(childId).performClick()
        idle(100)
    }
}
