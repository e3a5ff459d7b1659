/*
 * Walks a merchant through countering an open dispute with a receipt, using DisputeTest's shared
 * steps. It then checks the multipart request the app sends.
 */
package com.alviria.ui.dispute

import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Test

class DisputeJobTest : DisputeTest() {

    @Test
    fun merchantCountersADisputeWithAReceipt() {
        val businessId = admin("07700900341")
        val dress = cardSale(businessId, 3000, "Dress")
        backend.openDispute(dress, "fraudulent", 5)
        openDispute("Dress")
        // The 3000 sale is shown in hundredths as -£30.00, with a minus sign for the disputed
        // money.
        assertEquals("-£30.00", text(R.id.txt_amount))
        assertEquals("Fraudulent", text(R.id.txt_reason))

        click(R.id.lb_counter_dispute)
        waitForScreen(R.id.counterDisputeStep1)
        answerStepOne()
        // Row 1 of the evidence list is the receipt row.
        attachEvidence(1) // Receipt
        click(R.id.lb_continue)
        waitForScreen(R.id.counterDisputeStep2)
        answerStepTwo()
        click(R.id.lb_submit)
        waitForScreen(R.id.counterDisputeSuccess)

        val sent = backend.lastRequest("POST", "merchant/businesses/$businessId/card-transactions/$dress/dispute-counter")
        // The file goes under the receipt field, named by the display name EvidenceProvider
        // reports for the picked URI.
        assertEquals("receipt.pdf", sent.files["receipt"])
        assertEquals("Blue silk dress, size 10", sent.param("product_description"))
        assertEquals("Jo Bloggs", sent.param("customer_name"))
        click(R.id.lb_done)
        waitForScreen(R.id.dispute)
    }
}
