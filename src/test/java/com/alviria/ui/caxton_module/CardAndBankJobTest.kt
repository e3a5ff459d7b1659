/*
 * Robolectric tests of the card-and-bank tab that follow one pattern: seed a merchant through
 * bankingMerchant with a map of service flags, add backend data where needed, open the tab with
 * openBankTab, then check the views and the requests the backend recorded. The flags decide the
 * outcome. issuing_service with pouch_service gives three pager pages, and issuing_service with
 * baas_transfer gives two. Without issuing_service there is a no-service notice and no adapter,
 * and callerId = false gives the permission notice. The maintenance test opens the tab by hand so
 * the site setting is in place before launch.
 */
package com.alviria.ui.caxton_module

import android.view.View
import android.widget.TextView
import com.alviria.BankingTest
import com.alviria.R
import com.alviria.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card-and-bank tab shows the pages of the services the business has, and only to a device allowed banking. */
class CardAndBankJobTest : BankingTest() {

    @Test
    fun tabShowsThePagesOfTheBusinessServices() {
        // Both issuing_service and pouch_service are on, so the wallet page joins the banking and
        // card pages; this is why the count below is 3.
        bankingMerchant("07700901001", mapOf("issuing_service" to true, "pouch_service" to true, "pouch_weight" to "42.50"))
        backend.addBaasAccount(businessId, 100.0)
        val tab = openBankTab()

        assertEquals(3, tab.viewPager!!.adapter!!.count)
        assertEquals(View.VISIBLE, view<View>(R.id.txtAccount).visibility)
        assertEquals("Financial account", view<TextView>(R.id.txtBanking).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.txtCard).visibility)
        // The pouch_weight string "42.50" from the business is shown with a pound sign as the
        // available balance.
        assertEquals("£42.50", view<TextView>(R.id.txt_available_balance_value).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.layoutContent).visibility)
        // The wallet list is fetched for the logged-in business, so the request must carry its id.
        assertEquals(businessId, backend.lastRequest("GET", "api/finance/wallets-fetch").param("business_id"))
    }

    @Test
    fun pageLabelsOpenTheirPagesWhenTheBusinessHasNoWallet() {
        bankingMerchant("07700901006", mapOf("issuing_service" to true))
        backend.addBaasAccount(businessId, 10.0)
        val tab = openBankTab()

        // Each label click must move the pager to the page of that title and mark the label as
        // activated.
        click(R.id.txtCard)
        assertEquals("Card", tab.viewPager!!.adapter!!.getPageTitle(tab.viewPager!!.currentItem))
        assertEquals(true, view<View>(R.id.txtCard).isActivated)
        click(R.id.txtBanking)
        assertEquals("Financial account", tab.viewPager!!.adapter!!.getPageTitle(tab.viewPager!!.currentItem))
        assertEquals(true, view<View>(R.id.txtBanking).isActivated)
        // Without pouch_service the card_make_payment button stays hidden.
        assertEquals(View.GONE, view<View>(R.id.card_make_payment).visibility)
    }

    @Test
    fun businessWithoutItsOwnBaasAccountUsesTheDefaultOneForTransfers() {
        // No addBaasAccount here, so default_baas_id is the only BaaS id the business can end up
        // with.
        bankingMerchant("07700901005", mapOf("issuing_service" to true, "baas_transfer" to true, "default_baas_id" to "baas_shared"))
        val tab = openBankTab()

        assertEquals("Financial transfer", view<TextView>(R.id.txtBanking).text.toString())
        // Issuing plus baas_transfer without pouch_service gives two pages, and the banking label
        // reads "Financial transfer".
        assertEquals(2, tab.viewPager!!.adapter!!.count)
        // The logged-in business saved in preferences takes the default_baas_id value as its own
        // baas_id.
        assertEquals("baas_shared", Application.instance.myPreferences.loggedInBusiness!!.baas_id)
    }

    @Test
    fun businessWithoutIssuingServiceGetsNoBankingPages() {
        bankingMerchant("07700901002", mapOf("pouch_service" to true))
        val tab = openBankTab()

        assertEquals(View.VISIBLE, view<View>(R.id.constDeviceIsNotApprove).visibility)
        assertEquals("You Currently don't have any banking service with us.", view<TextView>(R.id.txtDeviceIsNotApprove).text.toString())
        // A business without issuing_service gets no adapter at all, not an empty one.
        assertEquals(null, tab.viewPager!!.adapter)
    }

    @Test
    fun bankingMaintenanceHidesThePages() {
        bankingMerchant("07700901004", mapOf("issuing_service" to true, "pouch_service" to true))
        // The maintenance switch has to be set before launch(), because the tab reads it when it
        // opens.
        backend.setSiteSetting("banking_maintenance_mode", "enable")
        launch()
        waitForScreen(R.id.cardPayment)
        // The account button is only clicked once preferences report banking enabled and a device
        // registration, so the tab opens with both already known.
        waitUntil("settings and device read") { Application.instance.myPreferences.let { it.isBankingEnable() && it.deviceRegistration != null } }
        activity.findViewById<View>(R.id.const_account).performClick()
        waitForScreen(R.id.caxTonCardAndBank)

        assertEquals(View.VISIBLE, view<View>(R.id.constMaintenance).visibility)
        assertEquals(View.GONE, view<View>(R.id.layoutContent).visibility)
    }

    @Test
    fun deviceWithoutBankingPermissionIsTurnedAway() {
        // With callerId = false the device lacks banking permission even though both services are
        // on.
        bankingMerchant("07700901003", mapOf("issuing_service" to true, "pouch_service" to true), callerId = false)
        openBankTab()

        assertEquals(View.VISIBLE, view<View>(R.id.constDeviceIsNotApprove).visibility)
        assert(view<TextView>(R.id.txtDeviceIsNotApprove).text.startsWith("Your device does not have permission"))
        assertEquals(View.GONE, view<View>(R.id.mainGroup).visibility)
    }
}
