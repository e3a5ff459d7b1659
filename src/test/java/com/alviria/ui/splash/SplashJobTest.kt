package com.alviria.ui.splash

import com.alviria.AppTest
import com.alviria.R
import org.junit.Test

class SplashJobTest : AppTest() {

    @Test
    fun returningMerchantWithoutPinStartsOnCardPayment() {
        returningMerchant()
        launch()
        waitForScreen(R.id.cardPayment)
    }
}
