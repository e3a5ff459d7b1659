/*
 * Exposes a navigation action, with no arguments, from the QR code screen to payment settings as a
 * NavDirections object.
 */
package com.alviria.ui.qr_code

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alviria.R

class QRCodeDirections private constructor() {
  companion object {
    public fun actionQRCodeToPaymentSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_QRCode_to_paymentSettings)
  }
}
