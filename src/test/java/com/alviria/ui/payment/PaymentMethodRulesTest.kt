package com.alviria.ui.payment

import com.alviria.PayFlow
import com.alviria.R
import org.junit.Test

class PaymentMethodRulesTest : PayFlow() {

    @Test
    fun cardPaymentWithoutPayoutBankAsksForActivation() {
        startOnCardPayment("07700999312", "No Bank Cafe") {
            backend.updateBusiness(prefs.getLoggedInUser()!!.selected_business!!.id, mapOf("default_bank" to null))
        }
        keys("5", "0", "0")
        chargeAndPick(activity.getString(R.string.card_reader))
        waitForScreen(R.id.merchantActivation)
    }
}
