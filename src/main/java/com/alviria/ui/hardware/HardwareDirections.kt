/*
 * Supplies the navigation action from the hardware screen to the card reader purchase screen as a
 * NavDirections that carries no arguments.
 */
package com.alviria.ui.hardware

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alviria.R

class HardwareDirections private constructor() {
  companion object {
    fun actionHardware2ToCardReaderConnectPurchase(): NavDirections =
        ActionOnlyNavDirections(R.id.action_hardware2_to_cardReaderConnectPurchase)
  }
}
