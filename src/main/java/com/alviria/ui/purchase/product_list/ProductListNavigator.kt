package com.alviria.ui.purchase.product_list

/**
 * Clicks of the product list that its layout sends to the fragment.
 */
interface ProductListNavigator {
    fun onBackClicked()
}
