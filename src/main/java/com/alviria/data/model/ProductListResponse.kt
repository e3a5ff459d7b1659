package com.alviria.data.model

/**
 * Answer of the hardware products call.
 */
data class ProductListResponse(
    var productList: List<ProductModel>? = null
)
