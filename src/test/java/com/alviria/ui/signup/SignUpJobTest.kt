package com.alviria.ui.signup

import android.view.View
import android.widget.TextView
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.base.Application
import com.alviria.ui.signup.about_business.BusinessDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SignUpJobTest : SignUpSteps() {

    @Test
    fun merchantSignsUpThroughEveryStepAndCanLogIn() {
        val mobile = "7700900801"
        backend.addCompany("SU100001", "Signup Foods Ltd", "1 Mill Lane", "High Street", "Leeds", "LS1 1AA")
        device("device-801")
        launch()
        waitForScreen(R.id.login)
        fillBasicDetail(mobile, "nia@signup.test")
        click(R.id.lbLogIn)
        sendAddress()
        waitForScreen(R.id.verifyOtp)
        type(R.id.edtOtp, backend.lastOtp(mobile))
        waitForScreen(R.id.businessDetail)

        // Limited company: the company-number look-up fills the registered office.
        view<CustomEditText>(R.id.ceBusinessType).ediCustom!!.performClick()
        pick((screen() as BusinessDetail).changeSortPopUp!!, 2)
        type(R.id.ceCompanyHouseNumber, "su100001")
        view<CustomEditText>(R.id.ceCompanyHouseNumber).txt_look_up.performClick()
        waitUntil("company found") { text(R.id.ceBusinessName) == "Signup Foods Ltd" }
        assertEquals("LS1 1AA", text(R.id.cePostcode))
        type(R.id.cePhoneNumber, mobile)
        click(R.id.lbLogIn)
        waitForScreen(R.id.cardPayment)
        val businessId = backend.businessOf(Application.instance.myPreferences.loggedInUser!!.id)!!

        // Logged out (the menu's log-out clears the preferences), the merchant logs in by number;
        // the only business has no bank account yet, so identification comes next.
        Application.instance.myPreferences.clear()
        logIn(mobile)
        waitForScreen(R.id.identification)

        // A company proves the account opener, then the owner; the bank step opens after both.
        uploadProof(0, "passport.jpg")
        confirmIdNumber("P1234567")
        waitForScreen(R.id.identification)
        uploadProof(1, "bill.jpg")
        waitForScreen(R.id.identification)
        assertTrue(view<View>(R.id.accountOwner).isActivated)
        assertFalse(view<View>(R.id.lbLogIn).isEnabled)
        uploadProof(0, "owner-id.jpg")
        confirmIdNumber("OWN5678")
        waitForScreen(R.id.identification)
        uploadProof(1, "owner-bill.jpg")
        waitForScreen(R.id.identification)
        click(R.id.lbLogIn)
        waitForScreen(R.id.bankDetail)

        type(R.id.ceAccountHolderName, "Nia Okafor")
        type(R.id.ceBankName, "Leeds Bank")
        type(R.id.ceSortCode, "401122")
        type(R.id.ceAccountNumber, "31926819")
        click(R.id.lbSubmit)
        waitForScreen(R.id.connectStripeAccount)
        assertEquals("Leeds Bank ****6819", view<TextView>(R.id.txtBankAccount).text.toString())
        click(R.id.lbConnect)
        // The sign-up success gate finds the business enabled and moves on to the PIN.
        waitForScreen(R.id.pin2)

        val user = json(backend.heldUser(mobile))
        assertEquals("Nia", user.get("first_name").asString)
        assertFalse(user.get("disabled").asBoolean)
        val business = json(backend.heldBusiness(businessId))
        assertEquals("Signup Foods Ltd", business.get("name").asString)
        assertEquals("31926819", business.getAsJsonObject("default_bank").get("account_number").asString)
        val connect = json(backend.heldConnectAccount(businessId))
        assertEquals("company", connect.get("_business_type").asString)
        assertTrue(connect.get("_account_opener").asString.contains("P1234567"))
        assertTrue(connect.get("_account_owner").asString.contains("OWN5678"))
        assertEquals(6, connect.getAsJsonArray("_documents").size())

        // Signed up, the merchant logs in again and goes straight past the sign-up steps.
        Application.instance.myPreferences.clear()
        logIn(mobile)
        waitForScreen(R.id.pin2)
    }
}
