package com.alviria.data.model

import java.math.BigDecimal

/**
 * A hardware product on sale (card reader ...).
 */
data class ProductModel(
    var id: Int = 0,
    var name: String? = null,
    var description: String? = null,
    var amount: BigDecimal? = null,
    var productImage: List<ProductImage>? = null,
)

/** A picture of a product. */
data class ProductImage(
    var thumb_url: String? = null,
)
