/*
 * Turns on a flat tip, a percentage service charge and cash on the payment settings screen. It
 * then shows that these are stored and added to a charge.
 */
package com.alviria.ui.payment_settings

import com.alviria.R
import com.alviria.custom_view.LoadingButton
import com.alviria.PayFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentSettingsJobTest : PayFlow() {

    @Test
    fun tipServiceChargeAndOptionsAreSavedAndUsed() {
        startOnCardPayment("07700999331", "Settings Cafe") { prefs.saveMerchantRole(2) }
        click(R.id.img_setting)
        waitForScreen(R.id.paymentSettings)

        flip(R.id.switch_tip)
        click(R.id.txt_amount)
        click(R.id.txt_save_tip)
        // Saving an empty tip sets a field error instead of saving.
        assertNotNull(view<android.widget.EditText>(R.id.edt_amount_tip).error)
        // Amounts are typed in pence: 150 becomes a 1.50 tip and 1000 becomes a 10.00 percent
        // charge.
        type(R.id.edt_amount_tip, "150")
        click(R.id.txt_save_tip)
        flip(R.id.switch_service)
        click(R.id.txt_percentage_service)
        type(R.id.edt_amount, "1000")
        click(R.id.txt_save)
        flip(R.id.switchCash)
        click(R.id.img_back)
        waitForScreen(R.id.cardPayment)

        assertTrue(prefs.isTipEnabled() && prefs.isOnFlatAmount() && prefs.getTipAmount() == "1.50")
        assertTrue(prefs.isServiceChargeEnabled() && !prefs.isOnFlatServiceCharge() && prefs.getServiceChargeAmount() == "10.00")
        keys("2", "0", "0", "0")
        // £20.00 plus the £1.50 tip plus 10% of £20.00 (£2.00) gives £23.50, and the cash
        // transaction posts that total.
        assertEquals("Charge £23.50", view<LoadingButton>(R.id.lb_charge).txtLoadingButton!!.text.toString())
        chargeAndPick("Cash")
        waitForScreen(R.id.paymentSuccess)
        assertEquals(23.5, sent("POST", "api/cash-transactions").param("amount").toDouble(), 0.001)
    }
}
