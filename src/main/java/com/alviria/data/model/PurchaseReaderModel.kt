package com.alviria.data.model

import java.math.BigDecimal

/**
 * The card-reader hardware order being put together in the purchase flow (kept in the preferences
 * between its steps) and sent when the payment has gone through. The *_for_local fields only
 * carry the chosen product to the later screens.
 */
data class PurchaseReaderModel(
    var order_items: ArrayList<OrderItemPurchaseModel> = ArrayList(),
    var quantity: Int = 1,
    var product_name_for_local: String? = null,
    var product_price_for_local: BigDecimal? = null,
    var product_image_for_local: String? = null,
    var card_holder_name: String = "",
    var card_number: String = "",
    var expire_date: String = "",
    var cvv: String = "",
    var billing_address: BillingAddress = BillingAddress(),
    // delivery address
    var address: String? = null,
    var second_line: String? = null,
    var city: String? = null,
    var zipcode: String? = null,
    var txn_id: String? = null,
    var customer_id: String? = null,
    var status: String? = null,
    var sub_total: String? = null,
    var total: String? = null,
    var delivery_date: String? = null,
)

/** Billing address of the hardware order. */
data class BillingAddress(
    var address: String? = null,
    var second_line: String? = null,
    var city: String? = null,
    var zipcode: String? = null,
)
