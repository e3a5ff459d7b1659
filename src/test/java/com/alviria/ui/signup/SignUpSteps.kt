package com.alviria.ui.signup

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.alviria.AppTest
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Steps of the sign-up screens shared by the sign-up tests. */
abstract class SignUpSteps : AppTest() {

    /** The device's id (the app registers the device under it). */
    protected fun device(id: String) =
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)

    /** From the login screen: the sign-up link, then "about you" filled in (not sent). */
    protected fun fillBasicDetail(mobile: String, email: String, password: String = "secret12", confirm: String = password) {
        click(R.id.txtSignUp)
        waitForScreen(R.id.basicDetail)
        type(R.id.ceFirstName, "Nia")
        type(R.id.ceLastName, "Okafor")
        type(R.id.cePhoneNumber, mobile)
        type(R.id.ceEmail, email)
        type(R.id.cePassword, password)
        type(R.id.ceConfirmPassword, confirm)
    }

    /** The address step filled in (the country defaults to the United Kingdom) and sent. */
    protected fun sendAddress() {
        waitForScreen(R.id.basicDetailAddress)
        type(R.id.ceHouseNumber, "12")
        type(R.id.ceStreet, "Park Road")
        type(R.id.ceCity, "Leeds")
        type(R.id.cePostcode, "LS2 2BB")
        waitUntil("country filled") { text(R.id.ceSpinner) == "United Kingdom" }
        click(R.id.lbLogIn)
    }

    /** A fresh start of the app, logging in with [mobile] and its OTP. */
    protected fun logIn(mobile: String) {
        launch()
        waitForScreen(R.id.login)
        type(R.id.ceEmail, mobile)
        click(R.id.lbLogIn)
        waitForScreen(R.id.otpVerification)
        type(R.id.edtOtp, backend.lastOtp(mobile))
    }

    /** Clicks [id] again: buttons ignore a second tap within a second. */
    protected fun clickAgain(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        click(id)
    }

    protected fun text(id: Int) = view<CustomEditText>(id).ediCustom!!.text.toString()

    protected fun error(id: Int) = view<CustomEditText>(id).ediCustom!!.error?.toString()

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun json(text: String?) = JsonParser.parseString(text).asJsonObject

    /** On proof of ID/address: picks document kind [row] from the gallery and hands back a photo of [size] bytes. */
    protected fun handBackPhoto(row: Int, name: String, size: Int) {
        // FileProvider keeps the files folder of the first test run in this JVM; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        clickRow(R.id.rvProofList, row)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtGallery).performClick()
        idle()
        val photo = File(activity.cacheDir, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
    }

    /** From identification: proof [row] (0 ID, 1 address) uploaded with a small photo and confirmed. */
    protected fun uploadProof(row: Int, name: String) {
        clickRow(R.id.rvIdentification, row)
        waitForScreen(R.id.proofOfId)
        handBackPhoto(0, name, 2048)
        waitUntil("proof accepted") { view<View>(R.id.lbLogIn).isEnabled }
        click(R.id.lbLogIn)
    }

    /** On the ID-number dialog after a proof of ID: the number and a birth date, saved. */
    protected fun confirmIdNumber(number: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CustomEditText>(R.id.ce_id_number).ediCustom!!.setText(number)
        dialog.findViewById<View>(R.id.const_date_form).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1990, 4, 17)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        dialog.findViewById<View>(R.id.lb_save_proof).performClick()
    }

    /** Taps row [position] of a pick-list popup. */
    protected fun pick(popup: PopupWindow, position: Int) {
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rvCountries)
        waitUntil("pick-list rows") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
