/*
 * Walks the sign-up screens into each refusal they make. Some checks are local: empty fields, a
 * malformed email, mismatched passwords, a missing business type, photo size, a missing ID number
 * or birth date, and a missing sort code. Others come from the server: a taken number, a wrong
 * OTP, an unknown company number and a short account number. After each refusal a test asserts
 * through destination() that the screen stayed put. Where it matters, it also scans the backend's
 * request log to show the rejected data never created anything.
 */
package com.alviria.ui.signup

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.signup.about_business.BusinessDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the sign-up screens refuse, and what the server refuses there. */
class SignUpErrorsTest : SignUpSteps() {

    @Test
    fun aboutYouNeedsEveryFieldAValidEmailAndMatchingPasswords() {
        launch()
        waitForScreen(R.id.login)
        // The confirmation differs from the default password, so the mismatch check is reached
        // once the email is valid.
        fillBasicDetail("7700900811", "nia.at.mail", confirm = "secret13")
        type(R.id.ceLastName, "")
        assertFalse(view<View>(R.id.lbLogIn).isEnabled)
        type(R.id.ceLastName, "Okafor")
        click(R.id.lbLogIn)
        // Checks run in order: the email is refused first, and the password mismatch only shows
        // once the email passes.
        assertEquals(activity.getString(R.string.enter_valid_email), error(R.id.ceEmail))
        type(R.id.ceEmail, "nia@errors.test")
        clickAgain(R.id.lbLogIn)
        assertEquals("Make sure your passwords match.", error(R.id.ceConfirmPassword))
        assertEquals(R.id.basicDetail, destination())
        // Scanning the request log for this email proves nothing was created, not just that the
        // screen stayed.
        assertTrue(backend.requests().none { it.path == "api/users/direct-create" && it.body.contains("nia@errors.test") })
    }

    @Test
    fun registeredNumberAndWrongOtpAreRefused() {
        // A merchant already holding this number makes the server refuse it, and the refusal only
        // arrives after the address step is sent.
        backend.addMerchant("7700900812", "Ann", "Lee", "ann@taken.test", "Ann's Shop")
        launch()
        waitForScreen(R.id.login)
        fillBasicDetail("7700900812", "nia2@errors.test")
        click(R.id.lbLogIn)
        sendAddress()
        waitUntil("refusal shown") { lastToast() == "The phone number has already been taken." }
        // The refusal leaves the user on the address step, so going back reaches the details to
        // change the number.
        assertEquals(R.id.basicDetailAddress, destination())

        click(R.id.imgBack1)
        waitForScreen(R.id.basicDetail)
        type(R.id.cePhoneNumber, "7700900813")
        click(R.id.lbLogIn)
        sendAddress()
        waitForScreen(R.id.verifyOtp)
        val otp = backend.lastOtp("7700900813")
        // The wrong code is the OTP reversed, or 000000 when reversing gives the same string (for
        // example 123321), so it never equals the real code.
        type(R.id.edtOtp, otp.reversed().takeIf { it != otp } ?: "000000")
        waitUntil("wrong code refused") { lastToast() == "The OTP is invalid or has expired." }
        assertEquals(R.id.verifyOtp, destination())
        // The held user stays disabled while the code is wrong.
        assertTrue(json(backend.heldUser("7700900813")).get("disabled").asBoolean)
        type(R.id.edtOtp, otp)
        waitForScreen(R.id.businessDetail)
    }

    @Test
    fun businessNeedsATypeAndAKnownCompanyNumber() {
        launch()
        waitForScreen(R.id.login)
        fillBasicDetail("7700900814", "nia3@errors.test")
        click(R.id.lbLogIn)
        sendAddress()
        waitForScreen(R.id.verifyOtp)
        type(R.id.edtOtp, backend.lastOtp("7700900814"))
        waitForScreen(R.id.businessDetail)
        // The street typed on the address step is carried into the business details.
        assertEquals("Park Road", text(R.id.ceStreet))

        click(R.id.lbLogIn)
        assertEquals(activity.getString(R.string.enter_business_type), error(R.id.ceBusinessType))
        view<CustomEditText>(R.id.ceBusinessType).ediCustom!!.performClick()
        // The type is picked by its position in the popup list, so this depends on the list's
        // order.
        pick((screen() as BusinessDetail).changeSortPopUp!!, 3)
        type(R.id.ceCompanyHouseNumber, "ZZ999999")
        view<CustomEditText>(R.id.ceCompanyHouseNumber).txt_look_up.performClick()
        waitUntil("look-up refused") { lastToast() == "Company ZZ999999 not found." }
        // A failed look-up clears the street carried over from the address step.
        assertEquals("", text(R.id.ceStreet))
        clickAgain(R.id.lbLogIn)
        // With a type chosen, the next thing refused is the empty business name.
        assertEquals(activity.getString(R.string.enter_business_name), error(R.id.ceBusinessName))
        assertTrue(backend.requests().none { it.path == "api/businesses/direct-create" && it.body.contains("nia3@errors.test") })
    }

    @Test
    fun identificationRefusesLargePhotosAndTheServerABadAccountNumber() {
        val userId = backend.addMerchant("7700900815", "Bo", "Tan", "bo@errors.test", "Bo's Bakes")
        val businessId = backend.businessOf(userId)!!
        // Setting this type on the server is what the later connect request reflects as
        // business_type individual.
        backend.updateBusiness(businessId, mapOf("type" to "Sole trader"))
        device("device-815")
        logIn("7700900815")
        waitForScreen(R.id.identification)
        assertFalse(view<View>(R.id.lbLogIn).isEnabled)

        clickRow(R.id.rvIdentification, 0)
        waitForScreen(R.id.proofOfId)
        // 3 MB is over the 2 MB limit named in the toast, so the photo is refused and the button
        // stays disabled; 2048 bytes passes.
        handBackPhoto(0, "huge.jpg", 3 * 1024 * 1024)
        assertEquals("The file is too large. Allowed maximum size is 2MB.", lastToast())
        assertFalse(view<View>(R.id.lbLogIn).isEnabled)
        // The first argument here is the document kind in the proof list, not the ID-or-address
        // row on identification.
        handBackPhoto(1, "licence.jpg", 2048)
        click(R.id.lbLogIn)
        val idDialog = ShadowDialog.getLatestDialog()
        idDialog.findViewById<View>(R.id.lb_save_proof).performClick()
        // Saving with an empty number fails first; the birth date check is only reached once a
        // number is set.
        assertEquals(activity.getString(R.string.enter_id_proof), idDialog.findViewById<CustomEditText>(R.id.ce_id_number).ediCustom!!.error)
        idDialog.findViewById<CustomEditText>(R.id.ce_id_number).ediCustom!!.setText("D7654321")
        // The save button also ignores a tap within a second of the last one, so the clock is
        // moved past that before tapping again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        idDialog.findViewById<View>(R.id.lb_save_proof).performClick()
        assertEquals(activity.getString(R.string.enter_id_birth_date), lastToast())
        assertEquals(R.id.proofOfId, destination())
        // The dialog is dismissed without saving, and the test leaves the proof screen by the back
        // arrow.
        idDialog.dismiss()
        click(R.id.imgBack)
        waitForScreen(R.id.identification)
        uploadProof(1, "statement.jpg")
        waitForScreen(R.id.identification)
        click(R.id.lbLogIn)
        waitForScreen(R.id.bankDetail)

        type(R.id.ceAccountHolderName, "Bo Tan")
        type(R.id.ceBankName, "Bank")
        type(R.id.ceAccountNumber, "1234")
        click(R.id.lbSubmit)
        // An empty sort code is refused locally, while the four-digit account number is let
        // through so the server can refuse it.
        assertEquals(activity.getString(R.string.s5_required), error(R.id.ceSortCode))
        type(R.id.ceSortCode, "401122")
        clickAgain(R.id.lbSubmit)
        waitForScreen(R.id.connectStripeAccount)
        click(R.id.lbConnect)
        waitUntil("refusal shown") { lastToast() == "The account number must be 8 digits." }
        assertEquals(R.id.connectStripeAccount, destination())
        // The connect request is still made, so the refusal is the server's, and the type sent
        // follows the one set on the business.
        assertEquals("individual", backend.lastRequest("POST", "connect/connect-accounts").param("business_type"))
        // After the refusal the business holds no bank detail.
        assertFalse(json(backend.heldBusiness(businessId)).has("default_bank"))
    }

    @Test
    fun codeResentToAnEditedNumberVerifies() {
        // This merchant's number is the taken one later entered in the edit dialog.
        backend.addMerchant("7700900816", "Cy", "Ray", "cy@taken.test", "Cy's")
        launch()
        waitForScreen(R.id.login)
        fillBasicDetail("7700900817", "nia4@errors.test")
        click(R.id.lbLogIn)
        sendAddress()
        waitForScreen(R.id.verifyOtp)
        click(R.id.txtEdit)
        val edit = ShadowDialog.getLatestDialog()
        fun send(email: String, mobile: String) {
            edit.findViewById<CustomEditText>(R.id.ce_email).ediCustom!!.setText(email)
            edit.findViewById<CustomEditText>(R.id.ce_phone_number).ediCustom!!.setText(mobile)
            // The edit button ignores a tap within a second of the previous one, so each send
            // first moves the clock past that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            edit.findViewById<View>(R.id.lb_edit_profile).performClick()
            idle()
        }
        send("nia4.errors.test", "7700900818")
        // A malformed email is refused inside the dialog.
        assertEquals(activity.getString(R.string.enter_valid_email), edit.findViewById<CustomEditText>(R.id.ce_email).ediCustom!!.error)
        send("nia4@errors.test", "7700900816")
        waitUntil("taken number refused") { lastToast() == "The phone number has already been taken." }
        send("nia4@errors.test", "7700900818")
        waitUntil("code resent") { lastToast() == "OTP is sent to the updated email/mobile number" }
        // The OTP screen shows the updated number and email joined by a slash.
        assertEquals("7700900818/nia4@errors.test", view<TextView>(R.id.txtOtpNumber).text.toString())
        type(R.id.edtOtp, backend.lastOtp("7700900818"))
        waitForScreen(R.id.businessDetail)
        // The held user's number is replaced by the edited one, and the code sent to it verifies.
        assertEquals("7700900818", json(backend.heldUser("7700900818")).get("contact_numbers").asString)
    }
}
