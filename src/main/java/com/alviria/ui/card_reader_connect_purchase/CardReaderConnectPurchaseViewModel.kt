package com.alviria.ui.card_reader_connect_purchase

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Carries the navigator that the sheet's back click reaches.
 */
class CardReaderConnectPurchaseViewModel @Inject constructor() :
    BaseViewModel<CardReaderConnectPurchaseNavigator>()
