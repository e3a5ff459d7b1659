package com.alviria.ui.menu

/**
 * Clicks of the menu screen that its layout sends to the fragment.
 */
interface MenuInterface {
    fun onBackButtonClicked()
}
