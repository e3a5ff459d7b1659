/*
 * Walks the card reader purchase from the menu through the product list, cart, delivery address,
 * card details and checkout, checking prices and what each screen refuses. The cart is kept in
 * preferences between screens. The order is read back from the requests the backend received:
 * first the payment intent, then the order carrying its id. Helpers seed one product and open
 * either the product list or that product's cart screen.
 */
package com.alviria.ui.purchase

import android.widget.EditText
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.base.Application
import com.alviria.ui.menu.MenuAreaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Buying a card reader: product list, cart, delivery address, card and billing address, checkout.
 * The order's card is made a payment method, the backend gives a hardware payment intent, the card
 * confirms it (stand-in of Stripe's SDK) and the order is placed with the intent's id.
 */
class BuyHardwareJobTest : MenuAreaTest() {

    private fun openProductList(mobile: String, product: String, price: Double) {
        // The product is added to the backend before the app starts, then reached through the
        // hardware, card reader and purchase rows.
        startOnMenu(mobile) { backend.addProduct("2", product, "<b>Bluetooth</b> card reader", price) }
        clickRow(R.id.rv_menu_list, "Hardware")
        waitForScreen(R.id.hardware2)
        clickRow(R.id.rv_hardware, activity.getString(R.string.card_reader_purchase_connect))
        waitForScreen(R.id.cardReaderConnectPurchase)
        clickRow(R.id.rv_connect_purchase, activity.getString(R.string.purchase))
        waitForScreen(R.id.productList)
        // Waits for the product's row before any test taps it.
        waitUntil("products") { rows(R.id.rv_product_list).any { texts(it).contains(product) } }
    }

    private fun cartOf(mobile: String, product: String) {
        openProductList(mobile, product, 49.99)
        clickRow(R.id.rv_product_list, product)
        waitForScreen(R.id.addToCart)
    }

    /**
     * Reads the error of the field inside a CustomEditText; returns null when the field has none.
     */
    private fun fieldError(id: Int) = view<CustomEditText>(id).ediCustom!!.error?.toString()

    @Test
    fun merchantOrdersReaders() {
        openProductList("07700900381", "Reader M2", 49.99)
        assertTrue(rows(R.id.rv_product_list).any { texts(it).containsAll(listOf("Reader M2", "£49.99")) })
        clickRow(R.id.rv_product_list, "Reader M2")
        waitForScreen(R.id.addToCart)
        assertEquals("Reader M2", text(R.id.txt_card_reader_name))
        // Two taps take the quantity from 1 to 3, and 3 × £49.99 shows as £149.97.
        click(R.id.img_plus)
        click(R.id.img_plus)
        assertEquals("3", view<EditText>(R.id.edt_quantity).text.toString())
        assertEquals("£149.97", text(R.id.txt_price))
        click(R.id.lbl_add_to_cart)
        waitForScreen(R.id.deliveryAddressBasicDetail)

        type(R.id.ce_building_name, "12")
        type(R.id.ce_street, "High St")
        type(R.id.ce_city, "Leeds")
        type(R.id.ce_postcode, "LS1 1AA")
        click(R.id.lb_continue)
        waitForScreen(R.id.paymentDetail)

        type(R.id.edt_card_number, "4242424242424242")
        type(R.id.et_expiry_date, "12/30")
        type(R.id.et_c_v_v, "123")
        type(R.id.et_card_holder_name, "Sam Hill")
        click(R.id.lb_use_different)
        assertEquals("Leeds", view<CustomEditText>(R.id.ce_country).ediCustom!!.text.toString())
        click(R.id.lb_checkout)
        waitForScreen(R.id.checkOutCard)

        assertEquals("Reader M2", text(R.id.txt_card_name))
        assertEquals("3", view<EditText>(R.id.edt_quantity).text.toString())
        assertEquals("£149.97", text(R.id.txt_total_value))
        assertTrue(text(R.id.txt_delivery_address_value), text(R.id.txt_delivery_address_value).contains("Leeds"))
        assertTrue(text(R.id.txt_card_number), text(R.id.txt_card_number).contains("**** 4242"))
        // The cart kept in preferences holds the quantity and the ordering user's id.
        val cart = Application.instance.myPreferences.getPurchaseCardItem
        assertEquals(3, cart.order_items[0].quantity)
        assertEquals(user.id, cart.order_items[0].customer_id)

        // Changing the quantity to 2 on checkout recomputes the total to £99.98.
        type(R.id.edt_quantity, "2")
        assertEquals("£99.98", text(R.id.txt_total_value))

        click(R.id.lb_confirm_order)
        waitForScreen(R.id.successPageCommon)
        // The intent asks for £99.98 in pence. The order carries the intent's id and the edited
        // quantity of 2, not the cart's 3.
        assertEquals(9998.0, backend.lastRequest("POST", "api/hardware-orders/payment-intent").param("amount").toDouble(), 0.001)
        val order = hardwareOrder()!!
        assertTrue(order.param("txn_id"), order.param("txn_id").startsWith("pi_"))
        assertTrue(order.body, order.body.contains("\"quantity\":2"))
    }

    /**
     * Only a POST to the orders path from this user counts, so this returns null when no such
     * order was sent.
     */
    private fun hardwareOrder() = backend.requests().lastOrNull { it.method == "POST" && it.path == "api/hardware-orders" && it.param("customer_id") == user.id }

    @Test
    fun declinedCardStaysOnCheckout() {
        cartOf("07700900384", "Reader S3")
        click(R.id.lbl_add_to_cart)
        waitForScreen(R.id.deliveryAddressBasicDetail)
        type(R.id.ce_building_name, "12")
        type(R.id.ce_street, "High St")
        type(R.id.ce_city, "Leeds")
        type(R.id.ce_postcode, "LS1 1AA")
        click(R.id.lb_continue)
        waitForScreen(R.id.paymentDetail)
        type(R.id.edt_card_number, "4000000000000002")
        type(R.id.et_expiry_date, "12/30")
        type(R.id.et_c_v_v, "123")
        type(R.id.et_card_holder_name, "Sam Hill")
        click(R.id.lb_use_different)
        click(R.id.lb_checkout)
        waitForScreen(R.id.checkOutCard)

        click(R.id.lb_confirm_order)
        // The decline is shown in a toast, checkout stays open and no order request is made.
        waitUntil("decline") { lastToast() == "Payment failed :- Your card was declined." }
        assertEquals(R.id.checkOutCard, destination())
        assertNull(hardwareOrder())
    }

    @Test
    fun cartAndDeliveryAddressAreCheckedBeforeMovingOn() {
        cartOf("07700900382", "Reader S1")
        // A quantity of 0 is refused with a toast, and the cart screen stays.
        type(R.id.edt_quantity, "0")
        click(R.id.lbl_add_to_cart)
        assertEquals("Quantity must be greater than or equal to 1", lastToast())
        assertEquals(R.id.addToCart, destination())
        pause()
        type(R.id.edt_quantity, "2")
        click(R.id.lbl_add_to_cart)
        waitForScreen(R.id.deliveryAddressBasicDetail)
        // The accepted quantity is saved to the cart in preferences.
        assertEquals(2, Application.instance.myPreferences.getPurchaseCardItem.quantity)

        type(R.id.ce_building_name, "12")
        type(R.id.ce_street, "High St")
        // City is left out, so continuing sets that field's error and the screen stays.
        type(R.id.ce_postcode, "LS1 1AA")
        click(R.id.lb_continue)
        assertEquals(activity.getString(R.string.enter_city), fieldError(R.id.ce_city))
        assertEquals(R.id.deliveryAddressBasicDetail, destination())
    }

    @Test
    fun quantityTooLongForANumberIsRefusedOnTheCart() {
        cartOf("07700900385", "Reader S4")
        // Eleven nines exceed Int's maximum of 2147483647. The plus tap leaves the text as typed,
        // and adding to the cart gives the same toast as a zero quantity.
        type(R.id.edt_quantity, "99999999999")
        click(R.id.img_plus)
        assertEquals("99999999999", view<EditText>(R.id.edt_quantity).text.toString())
        click(R.id.lbl_add_to_cart)
        assertEquals("Quantity must be greater than or equal to 1", lastToast())
        assertEquals(R.id.addToCart, destination())
    }

    @Test
    fun cardDetailsAreCheckedBeforeTheCheckout() {
        cartOf("07700900383", "Reader S2")
        click(R.id.lbl_add_to_cart)
        waitForScreen(R.id.deliveryAddressBasicDetail)
        type(R.id.ce_building_name, "12")
        type(R.id.ce_street, "High St")
        type(R.id.ce_city, "Leeds")
        type(R.id.ce_postcode, "LS1 1AA")
        click(R.id.lb_continue)
        waitForScreen(R.id.paymentDetail)

        type(R.id.edt_card_number, "4242424242424242")
        type(R.id.et_expiry_date, "12/30")
        // There is no CVV yet, so checkout sets the CVV field's error.
        click(R.id.lb_checkout)
        assertEquals("Please enter card cvv", view<EditText>(R.id.et_c_v_v).error?.toString())
        pause()
        type(R.id.et_c_v_v, "123")
        // The billing address was never filled, because use-different is not tapped in this test,
        // so the building number field is flagged next.
        click(R.id.lb_checkout)
        assertEquals(activity.getString(R.string.enter_building_number), fieldError(R.id.ce_building_name))
        assertEquals(R.id.paymentDetail, destination())
    }
}
