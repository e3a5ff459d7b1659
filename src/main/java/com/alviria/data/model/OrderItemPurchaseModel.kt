package com.alviria.data.model

/**
 * One line of a hardware order: the product, who orders it, its unit price and line total (as
 * decimal strings) and the quantity.
 */
data class OrderItemPurchaseModel(
    var product_id: String? = null,
    var customer_id: String? = null,
    var product_name: String? = null,
    var price: String? = null,
    var total: String? = null,
    var quantity: Int = 1,
)
