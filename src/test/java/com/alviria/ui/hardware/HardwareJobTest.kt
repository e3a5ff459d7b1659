/*
 * Tests the Hardware menu: saving a printer IP through its dialog and connecting a card reader.
 * The reader is registered on the backend before the app starts. StandInReaders then brings it
 * into range so the reader list can show it. The final check reads the business id sent with the
 * connection-token request.
 */
package com.alviria.ui.hardware

import android.view.View
import android.widget.EditText
import com.alviria.PayFlow
import com.alviria.R
import com.stripe.stripeterminal.StandInReaders
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class HardwareJobTest : PayFlow() {

    @Test
    fun printerIpIsSavedAndCardReaderConnects() {
        // Starts with no reader in range.
        StandInReaders.clear()
        // The block runs before the app starts, so the reader belongs to the logged-in user's
        // selected business; the returned business id is checked at the end.
        val business = startOnCardPayment("07700999361", "Hardware Cafe") {
            backend.addCardReader(prefs.getLoggedInUser()!!.selected_business!!.id, "tmr_361", "Till reader", "WPC-361")
        }
        activity.findViewById<View>(R.id.img_menu).performClick()
        waitForScreen(R.id.menu)
        clickRowText(R.id.rv_menu_list, activity.getString(R.string.hardware))
        waitForScreen(R.id.hardware2)

        clickRowText(R.id.rv_hardware, activity.getString(R.string.printer))
        val ipDialog = activity.supportFragmentManager.findFragmentByTag("enter_ip") as EnterIPDialogFragment
        val ip = ipDialog.requireView().findViewById<EditText>(R.id.etIP)
        // 192.168.1 has only three parts and is refused with an error on the field.
        ip.setText("192.168.1")
        ipDialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        assertNotNull(ip.error)
        ip.setText("127.0.0.1")
        ipDialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // Lets the save finish before the stored IP and the toast are read.
        idle(100)
        assertEquals("127.0.0.1", prefs.getPrinterIP())
        assertEquals("IP Address save successfully", lastToast())

        clickRowText(R.id.rv_hardware, activity.getString(R.string.card_reader_purchase_connect))
        waitForScreen(R.id.cardReaderConnectPurchase)
        clickRowText(R.id.rv_connect_purchase, activity.getString(R.string.connect))
        waitForScreen(R.id.cardReaderPayment)
        // Puts the registered reader in range so the list shows it by its label, Till reader.
        StandInReaders.bringIntoRange(Reader("tmr_361", "WPC-361", "Till reader", DeviceType.BLUETOOTH_READER))
        clickRowText(R.id.rv_readers, "Till reader")
        waitUntil("connected") { lastToast() == "Card reader connected" }
        // The reader screen leaves on its own after connecting, so the test waits for that before
        // reading the terminal.
        waitUntil("back from the reader screen") { destination() != R.id.cardReaderPayment }
        // The serial number matches the WPC-361 given to addCardReader.
        assertEquals("WPC-361", Terminal.getInstance().connectedReader?.serialNumber)
        // The reader's connection token is asked for this business (the terminal outlives screens and logins).
        assertEquals(business, sent("POST", "api/pg/card-reader-connection-token").param("business_id"))
    }
}
