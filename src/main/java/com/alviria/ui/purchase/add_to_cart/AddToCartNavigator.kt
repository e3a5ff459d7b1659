package com.alviria.ui.purchase.add_to_cart

/**
 * Clicks of the add to cart screen (back, quantity plus and minus) that its layout sends to the fragment.
 */
interface AddToCartNavigator {
    fun onBackButtonClicked()
    fun onPlusButtonClicked()
    fun onMinusButtonClicked()
}
