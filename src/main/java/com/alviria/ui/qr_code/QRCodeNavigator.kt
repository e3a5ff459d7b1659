package com.alviria.ui.qr_code

/**
 * Actions of the QR code payment screen that its layout routes to the fragment.
 */
interface QRCodeNavigator {
    fun onBackButtonClicked()
    fun onSettingButtonClicked()
}
