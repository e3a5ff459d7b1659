package com.alviria.ui.card_reader_connect_purchase

/**
 * Actions of the card reader connect / purchase sheet.
 */
interface CardReaderConnectPurchaseNavigator {
    fun onBackButtonClicked()
}
