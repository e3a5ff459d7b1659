/*
 * Covers the dispute rules. Accepting a dispute marks it lost. A counter needs a reason on the
 * device and evidence on the server. A decided dispute hides its response controls.
 */
package com.alviria.ui.dispute

import android.view.View
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class DisputeRulesTest : DisputeTest() {

    @Test
    fun acceptedDisputeIsLost() {
        val businessId = admin("07700900342")
        val shoes = cardSale(businessId, 1200, "Shoes")
        backend.openDispute(shoes, "product_not_received", 3)
        openDispute("Shoes")
        click(R.id.txt_accept_dispute)
        waitForScreen(R.id.acceptDispute)
        click(R.id.lb_accept)
        waitForScreen(R.id.dispute)
        // Accepting returns to the dispute list with the accepted toast.
        assertEquals(activity.getString(R.string.s8_dispute_accepted), lastToast())
        // The list reloads asynchronously, so the status is polled until the single dispute reads
        // lost.
        waitUntil("dispute shown lost") { disputes().singleOrNull()?.direct_stripe_transaction?.status == "lost" }
        assertNotNull(backend.lastRequest("POST", "merchant/businesses/$businessId/card-transactions/$shoes/dispute-accept"))
    }

    @Test
    fun counterNeedsAReasonAndTheServerRefusesOneWithoutEvidence() {
        val businessId = admin("07700900343")
        val bag = cardSale(businessId, 4500, "Bag")
        backend.openDispute(bag, "duplicate", 4)
        openDispute("Bag")
        click(R.id.lb_counter_dispute)
        waitForScreen(R.id.counterDisputeStep1)
        click(R.id.lb_continue)
        // Continuing without choosing a reason is stopped on the device by a toast that names the
        // unanswered question.
        assertEquals("Please select ${activity.getString(R.string.why_should_you_win_this_dispute)}", lastToast())

        answerStepOne()
        click(R.id.lb_continue)
        waitForScreen(R.id.counterDisputeStep2)
        answerStepTwo()
        click(R.id.lb_submit)
        // No evidence was attached, so the server refuses the submission and the app stays on step
        // 2.
        waitUntil("refusal shown") { lastToast() == "At least one evidence file is required." }
        assertEquals(R.id.counterDisputeStep2, destination())
    }

    @Test
    fun decidedDisputeCanNoLongerBeAnswered() {
        val businessId = admin("07700900344")
        val coat = cardSale(businessId, 8000, "Coat")
        backend.openDispute(coat, "fraudulent", 2)
        // Decides the dispute before the detail screen opens, so the screen is built already
        // decided.
        backend.decideDispute(coat, true)
        openDispute("Coat")
        // The respond group is GONE for a decided dispute.
        assertEquals(View.GONE, view<View>(R.id.group_respond).visibility)
    }
}
