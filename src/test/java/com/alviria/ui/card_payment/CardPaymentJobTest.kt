/*
 * Tests the keypad screen that charges cards. One test keys an amount, takes it on a Bluetooth
 * reader and checks the stored transaction. Another checks the 0.30 minimum and how a large amount
 * is shown. The third sets a tip from the keypad screen and checks that it is charged until the
 * switch is turned off. StandInReaders controls which readers are in range and when a card is
 * presented.
 */
package com.alviria.ui.card_payment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.alviria.R
import com.alviria.custom_view.LoadingButton
import com.alviria.PayFlow
import com.stripe.stripeterminal.StandInReaders
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CardPaymentJobTest : PayFlow() {

    @Test
    fun merchantKeysAmountAndTakesCardOnReader() {
        // Clears readers left from earlier tests, so only the reader brought into range here is
        // listed.
        StandInReaders.clear()
        val business = startOnCardPayment("07700999301", "Reader Cafe")
        // Keyed digits fill from the pence upwards: 1, 2, 5, 0 show as 12.50.
        keys("1", "2", "5", "0")
        assertEquals("12.50", view<TextView>(R.id.edt_amount).text.toString())
        chargeAndPick(activity.getString(R.string.card_reader))
        waitForScreen(R.id.cardReaderPayment)

        // The reader comes into range only after the reader screen is open, so it is found by the
        // running scan.
        StandInReaders.bringIntoRange(Reader("tmr_301", "WPC-301", "Counter reader", DeviceType.BLUETOOTH_READER))
        clickRowText(R.id.rv_readers, "Counter reader")
        waitUntil("card asked for") { view<TextView>(R.id.txt_status).text.contains("card") }
        StandInReaders.presentCard()
        waitForScreen(R.id.paymentSuccess)
        assertEquals("Card", view<TextView>(R.id.txt_title).text.toString())

        assertEquals(business, sent("POST", "api/pg/card-reader-connection-token").param("business_id"))
        val held = get("merchant/businesses/$business/report-stripe-transactions?archive_status=all&per_page=0")
            .getAsJsonArray("data").single().asJsonObject
        // The stored amount is in pence: 12.50 becomes 1250.
        assertEquals(1250, held.get("amount").asInt)
        assertEquals("card_reader", held.get("service").asString)
    }

    @Test
    fun amountMustBeAboveThirtyPenceAndLargeAmountsAreTotalled() {
        startOnCardPayment("07700999302", "Keypad Cafe")
        // With no amount keyed, Charge leaves the screen on cardPayment.
        click(R.id.lb_charge)
        assertEquals(R.id.cardPayment, destination())
        keys("3", "0")
        assertEquals("0.30", view<TextView>(R.id.edt_amount).text.toString())
        // Old toasts are cleared, so lastToast can only be the refusal produced by the next click.
        ShadowToast.reset()
        idle(1100)  // the button takes one click a second
        click(R.id.lb_charge)
        // Exactly 0.30 is refused, because the amount must be greater than 0.30.
        assertEquals("Amount should be greater than 0.30", lastToast())
        assertEquals(R.id.cardPayment, destination())

        // after the refusal the button shows its label and takes the next amount
        keys("del", "del", "1", "2", "5", "0", "00")
        // The two deletes clear 30; then 1, 2, 5, 0 and 00 make 125000 pence, shown as 1,250.00
        // with grouping, while the button label shows no grouping.
        assertEquals("1,250.00", view<TextView>(R.id.edt_amount).text.toString())
        assertEquals("Charge £1250.00", view<LoadingButton>(R.id.lb_charge).txtLoadingButton!!.text.toString())
        idle(1100)
        click(R.id.lb_charge)
        waitForScreen(R.id.payment)
    }

    @Test
    fun tipSetFromTheKeypadScreenIsChargedUntilSwitchedOff() {
        startOnCardPayment("07700999303", "Tip Cafe")
        // Turning the switch on opens the tip dialog read on the next line.
        flip(R.id.switch_tap)
        val dialog = ShadowDialog.getLatestDialog()
        // Chooses a percentage tip and keys 1500 as its value.
        dialog.findViewById<View>(R.id.txt_percentage).performClick()
        dialog.findViewById<EditText>(R.id.edt_amount).setText("1500")
        dialog.findViewById<View>(R.id.card_make_payment).performClick()
        idle(100)
        assertEquals("Tip save successfully", lastToast())
        assertTrue(view<SwitchCompat>(R.id.switch_tap).isChecked)

        keys("2", "0", "0", "0")
        // Keying 20.00 with the tip on charges £23.00, which is 3.00 more, or 15% of 20.
        assertEquals("Charge £23.00", view<LoadingButton>(R.id.lb_charge).txtLoadingButton!!.text.toString())
        flip(R.id.switch_tap)
        // With the tip off, the amount is keyed again and the label goes back to the plain £20.00.
        keys("del", "0")
        assertEquals("Charge £20.00", view<LoadingButton>(R.id.lb_charge).txtLoadingButton!!.text.toString())
        assertFalse(prefs.isTipEnabled())
    }
}
