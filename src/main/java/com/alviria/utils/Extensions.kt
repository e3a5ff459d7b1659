/*
 * Provides app-wide Android helpers: date parsing and formatting on the pattern constants, money
 * and ordinal formatting, fixed option lists for pickers, view, keyboard, dialog, bottom-sheet and
 * chart setup, debounced clicks, copying a picked URI into a temp file, and the biometric and
 * device-lock login flow. Null handling rests on toNonNullString, which maps null and the text
 * "null" to "". Date work goes through toCal (string to Date, falling back to the current time)
 * and toAny (Date to string), which the date picker and the three day-grouping functions chain
 * together. The grouping functions turn a flat transaction list into header rows followed by data
 * rows for a sectioned list, and the biometric functions start system screens with request codes
 * 1001 to 1003 whose results the calling fragment must handle to continue the flow. The forms near
 * the end re-expose the extension functions under distinct JVM names for call sites that pass the
 * receiver as an argument.
 */
package com.alviria.utils

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.data.model.AppIntroModel
import com.alviria.data.model.CaxTonBankTransactionModel
import com.alviria.data.model.CaxTonBeneficiaresModel
import com.alviria.data.model.CaxTonTransactionListModel
import com.alviria.data.model.EarningTransactionModel
import com.alviria.data.model.GraphDataModel
import com.alviria.data.model.IdentificationModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.network.ApiEndPoints

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date patterns handed to toCal and toAny, which both parse and format with the device default
 * locale. ddMMyyyy is the internal day key of the grouping functions and the bound format that
 * showDatePicker parses.
 */
val ddMMyyyy = "dd-MM-yyyy"
val MMMDD = "MMM dd"
val dd = "dd"
val yyyy = "yyyy"

val ddEEEyyyyHHMM = "dd MMMM yyyy, HH:mm a"


/**
 * The letters in these names don't match the patterns: EEEyyyy holds the full month name and year,
 * ddEEEyyyy the day, full month name and year, and neither has a weekday field. ddEEEyyyy is the
 * header title format used by the day-grouping functions.
 */
val EEEyyyy = "MMMM, yyyy"
val ddEEEyyyy = "dd MMMM, yyyy"
/**
 * yyyyMMdd is the default pattern of both toCal and toAny and the same shape the date picker hands
 * back.
 */
val yyyyMMdd = "yyyy-MM-dd"
/**
 * dd_MM_yyyy is the on-screen form that shownDateToPickerBound converts into the dd-MM-yyyy picker
 * bound.
 */
val dd_MM_yyyy = "dd/MM/yyyy"
val ddmmyyyHHMM = "dd/MM/yyyy , HH:mm"

val yyyyMMddHHMMSS = "yyyy-MM-dd HH:mm:ss"
const val ISFROMTRANSFERPAY = "isFRomTransferPay"

/**
 * Nothing is shown when msg is null, empty or the literal text "null", since all three become ""
 * through toNonNullString; anything else shows as a long toast.
 */
fun Context.showToast(msg: String?) {
    if (msg.toNonNullString().isEmpty()) {
        return
    }
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

/**
 * Sorts the caller's list in place by name, so its order changes for the caller too, then groups
 * by each name's first character. groupBy keeps first-appearance order, so the map's keys come out
 * in the same sorted order; the sort is case-sensitive, so "Zulu" comes before "alpha" and they
 * form the groups "Z" and "a".
 */
fun groupByList(list: ArrayList<CaxTonBeneficiaresModel>): Map<String, List<CaxTonBeneficiaresModel>> {
    list.sortBy { it.name }
    return list.groupBy { it.name.substring(0, 1) }
}

 /**
  * Both null and the four-letter text "null" become ""; every other string, blank ones included,
  * is returned unchanged, so a real value spelled "null" also ends up as "".
  */
 fun String?.toNonNullString(): String {
    return if (this == null || this == "null") "" else this
}

/**
 * True only when there is an active network and it reports itself connected; no active network
 * gives false.
 */
fun Context.isConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected

}

/**
 * Opens a fixed store listing with ACTION_VIEW; if starting the activity throws (for example when
 * no app handles the intent), the trace is printed and nothing else happens.
 */
fun Activity.openPlayStore() {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.tiffintom")
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Hides the soft keyboard of the window this view is attached to; the activity is used only to
 * reach the InputMethodManager.
 */
fun View.hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Changes only the left and right padding, in pixels; top and bottom keep their current values.
 */
fun View.setPaddingHorizontal(padding: Int) {
    setPadding(
        padding,
        paddingTop,
        padding,
        paddingBottom
    )
}

/**
 * Changes only the top and bottom padding, in pixels; left and right keep their current values.
 */
fun View.setPaddingVertical(padding: Int) {
    setPadding(
        paddingLeft,
        padding,
        paddingRight,
        padding
    )
}


/**
 * Requires the view to already have layout params (normally once it is in a parent); requestLayout
 * makes the new width apply on the next layout pass.
 */
fun View.setWidth(width: Int) {
    layoutParams.width = width
    requestLayout()
}

/**
 * The range is 0..size-1, so an empty list gives the empty range 0..-1 and every index is out of
 * bounds; negative indices are always false.
 */
fun <T> ArrayList<T>.isInBounds(index: Int): Boolean {
    return index in 0..(size - 1)
}

/**
 * False when there is no adapter as well as when the adapter has zero items.
 */
fun ViewPager.isNotEmpty(): Boolean {
    val itemCount = adapter?.count
    return itemCount != null && itemCount > 0
}

fun ViewPager2.isNotEmpty(): Boolean {
    val itemCount = adapter?.itemCount
    return itemCount != null && itemCount > 0
}

/**
 * True only for an attached adapter with zero items: a null pager or a pager without adapter
 * compares null with 0 and gives false, so isEmpty and isNotEmpty can both be false at once.
 */
fun ViewPager?.isEmpty(): Boolean {
    return this?.adapter?.count == 0
}

fun ViewPager2?.isEmpty(): Boolean {
    return this?.adapter?.itemCount == 0
}

/**
 * Passing null clears the background.
 */
fun View.setBackgroundCompat(drawable: Drawable?) {
    background = drawable
}

/**
 * Three intro pages in fixed order, each pairing a drawable with a title and a subtitle read from
 * string resources.
 */
fun Context.prepareIntroList(): ArrayList<AppIntroModel> {
    val introList = ArrayList<AppIntroModel>()
    introList.apply {
        add(
            AppIntroModel(
                R.drawable.home,
                getString(R.string.welcome),
                getString(R.string.to_the_ubsidi_management_app)
            )
        )
        add(
            AppIntroModel(
                R.drawable.manage_earnings,
                getString(R.string.manage_your_earnings),
                getString(R.string.see_your_revenue_at_a_glance)
            )
        )
        add(
            AppIntroModel(
                R.drawable.ic_wallet,
                getString(R.string.take_payments_in_person),
                getString(R.string.send_your_customers_a_payment_link_or_use_the_qr_code_to_get_paid)
            )
        )
    }
    return introList
}

/**
 * Five fixed period entries carrying only titles; the custom entry is appended last and only when
 * isShowCustom is true, so the list has 5 or 6 items and callers must match on position or title.
 */
fun Context.prepareReportFilterList(isShowCustom: Boolean = true): ArrayList<AppIntroModel> {
    val introList = ArrayList<AppIntroModel>()
    introList.apply {
        add(AppIntroModel(title = getString(R.string.today)))
        add(AppIntroModel(title = getString(R.string.yesterday)))
        add(AppIntroModel(title = getString(R.string.this_week)))
        add(AppIntroModel(title = getString(R.string.this_month)))
        add(AppIntroModel(title = getString(R.string.one_year)))
        if (isShowCustom)
            add(AppIntroModel(title = getString(R.string.custom)))

    }
    return introList
}

/**
 * Two entries in this order: this month, then custom.
 */
fun Context.prepareReportFilterList1(): ArrayList<AppIntroModel> {
    val introList = ArrayList<AppIntroModel>()
    introList.apply {
        add(AppIntroModel(title = getString(R.string.this_month)))
        add(AppIntroModel(title = getString(R.string.custom)))

    }
    return introList
}

/**
 * Three titled evidence categories read from string resources, in display order.
 */
fun prepareUploadEvidenceList(context: Context): ArrayList<IdentificationModel> {
    val identificationList = ArrayList<IdentificationModel>()
    identificationList.apply {
        add(IdentificationModel(title = context.getString(R.string.customer_communication)))
        add(IdentificationModel(title = context.getString(R.string.Receipt)))
        add(IdentificationModel(title = context.getString(R.string.other_evidence)))
    }
    return identificationList
}

/**
 * Seven fixed English titles, the last being "Other"; they are not read from resources, so they
 * are not localised.
 */
fun prepareWhyWinDisputeInfoList(): ArrayList<IdentificationModel> {
    val identificationList = ArrayList<IdentificationModel>()
    identificationList.apply {
        add(IdentificationModel(title = "The cardholder withdrew the dispute"))
        add(IdentificationModel(title = "The cardholder was refunded"))
        add(IdentificationModel(title = "The transaction was non-refundable"))
        add(IdentificationModel(title = "The refund or cancellation request was made after the date allowed by your terms"))
        add(IdentificationModel(title = "The cardholder received a credit or voucher"))
        add(IdentificationModel(title = "The product, service, event or booking was cancelled or delayed due to a government order (COVID-19)"))
        add(IdentificationModel(title = "Other"))
    }
    return identificationList
}

/**
 * Six fixed English titles in display order, not read from resources.
 */
fun prepareProductServiceList(): ArrayList<IdentificationModel> {
    val identificationList = ArrayList<IdentificationModel>()
    identificationList.apply {
        add(IdentificationModel(title = "Physical product"))
        add(IdentificationModel(title = " Digital product or service"))
        add(IdentificationModel(title = "Offline service"))
        add(IdentificationModel(title = "Event"))
        add(IdentificationModel(title = "Booking or reservation"))
        add(IdentificationModel(title = "Other"))
    }
    return identificationList
}

/**
 * The first title contains HTML bold tags, so it only shows as intended where the text is rendered
 * as HTML.
 */
fun prepareRefundCancelList(): ArrayList<IdentificationModel> {
    val identificationList = ArrayList<IdentificationModel>()
    identificationList.apply {
        add(IdentificationModel(title = "Yes (Please upload the image in the <b>supporting evidence</b> section)"))
        add(IdentificationModel(title = "No"))
    }
    return identificationList
}

/**
 * Builds one of two fixed five-entry document lists: isFromProofOfId picks the first, otherwise
 * the second with utility bill, council letter and electoral register entries. Each entry's
 * isUploaded is true only when uploadedDocumentName equals its title exactly, case and spacing
 * included, so at most one entry is flagged and an unknown name flags none.
 */
fun Context.prepareProofList(isFromProofOfId: Boolean,uploadedDocumentName: String): ArrayList<IdentificationModel> {
    val identificationList = ArrayList<IdentificationModel>()
    if (isFromProofOfId) {
        identificationList.apply {
            add(
                IdentificationModel(
                    title = "Passport",
                    isUploaded = uploadedDocumentName == "Passport"
                )
            )

            add(
                IdentificationModel(
                    title = "Full Driving License Card",
                    isUploaded = uploadedDocumentName == "Full Driving License Card"
                )
            )

            add(
                IdentificationModel(
                    title = "Birth Certificate",
                    isUploaded = uploadedDocumentName == "Birth Certificate"
                )
            )

            add(
                IdentificationModel(
                    title = "National ID Card",
                    isUploaded = uploadedDocumentName == "National ID Card"
                )
            )
            add(
                IdentificationModel(
                    title = "Full Old-Style Driving License",
                    isUploaded = uploadedDocumentName == "Full Old-Style Driving License"
                )
            )
        }
    } else {
        // The first two titles are the same in both sets, so an uploaded passport or driving
        // licence card is flagged in either list.
        identificationList.apply {
            add(
                IdentificationModel(
                    title = "Passport",
                    isUploaded = uploadedDocumentName == "Passport"
                )
            )

            add(
                IdentificationModel(
                    title = "Full Driving License Card",
                    isUploaded = uploadedDocumentName == "Full Driving License Card"
                )
            )

            add(
                IdentificationModel(
                    title = "Utility Bill/Bank Statement",
                    isUploaded = uploadedDocumentName == "Utility Bill/Bank Statement"
                )
            )

            add(
                IdentificationModel(
                    title = "Council Letter",
                    isUploaded = uploadedDocumentName == "Council Letter"
                )
            )
            add(
                IdentificationModel(
                    title = "Electoral Register Entry",
                    isUploaded = uploadedDocumentName == "Electoral Register Entry"
                )
            )
        }
    }
    return identificationList
}

/**
 * Turns a tap on the end icon into a show/hide toggle for the text. The view's tag holds the
 * state: the password string means currently masked, anything else (including an initial null tag)
 * is treated as visible, so the first tap on a fresh field masks it.
 */
fun EditText.changeInputType(activity: Activity) {
    setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // compoundDrawables index 2 is the right drawable; a release counts as a tap on it
            // when x lies within that drawable's width from the right edge, e.g. width 600 and a
            // 48 px icon accept x from 552.
            if (event.x >= (this.width - this.compoundDrawables[2].bounds.width())) {
                when (this.tag) {
                    // Tag equals the password string: show plain text, store the app name string
                    // as the "visible" marker and switch the icon to ic_show.
                    activity.getString(R.string.password) -> {
                        this.tag = activity.getString(R.string.app_name)
                        this.inputType = InputType.TYPE_CLASS_TEXT
                        transformationMethod = null
                        this.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_show,0)
                    }
                    else -> {
                        // Any other tag: mask the text with a password transformation, mark it
                        // with the password string and switch the icon to ic_hide.
                        this.tag = activity.getString(R.string.password)
                        this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        transformationMethod = PasswordTransformationMethod()
                        this.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_hide,0)
                    }
                }
                // Returning true consumes this release, so the EditText's own touch handling does
                // not run for the icon tap.
                return@setOnTouchListener true
            }
        }
        // Every other touch returns false and reaches the normal EditText handling.
        return@setOnTouchListener false
    }

}

/**
 * Only null or zero length counts as empty: "  " is not empty, and unlike toNonNullString the text
 * "null" counts as content.
 */
fun String?.isNullOrEmpty(): Boolean{
    return this == null || this.isEmpty()
}

/**
 * Formats with the default locale; a null date makes let yield null, which toNonNullString turns
 * into "".
 */
fun Date?.toAny(
    desireFormat:
    String = yyyyMMdd
): String = this?.let { SimpleDateFormat(desireFormat,  Locale.getDefault()).format(it) }.toNonNullString()

/**
 * Parses with the default locale. On a ParseException the trace is printed and the Date created
 * before parsing is returned, so a bad string such as "abc" silently becomes the moment of the
 * call instead of failing.
 */
fun String.toCal(inputFormat: String = yyyyMMdd): Date {
    val sdf = SimpleDateFormat(inputFormat, Locale.getDefault())
    var d = Date()
    try {
        d = sdf.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return d
}



/**
 * Shows a date picker and hands the chosen day to onDateSelected as yyyy-MM-dd. The latest day
 * defaults to now, fromDateSelected and toDateSelected (dd-MM-yyyy) set the earliest and latest
 * day, and isFromBODStripe caps the latest day at 18 years ago.
 */
fun Fragment.showDatePicker(
    fromDateSelected: String = "",
    toDateSelected: String = "",
    isFromBODStripe: Boolean = false,
    selectedDate: Date? = null,
    onDateSelected: (date: String) -> Unit
){
    // The picker opens on selectedDate when one is given, otherwise on today.
    val d = Calendar.getInstance().apply {
        selectedDate?.let { time = it }
    }
    val sYear: Int = d.get(Calendar.YEAR)
    val sMonth: Int = d.get(Calendar.MONTH)
    val sDay: Int = d.get(Calendar.DAY_OF_MONTH)
    val datePickerDialog = DatePickerDialog(
        requireContext(),
        { _, year, month, day -> onDateSelected("$year-${(month + 1).let { if (it.toString().length == 1) "0$it" else it }}-${if (day.toString().length == 1) "0$day" else day}") },
        sYear, sMonth, sDay
    )
    // Default upper bound is the present moment, so no future day can be picked.
    datePickerDialog.datePicker.maxDate = Calendar.getInstance(Locale.getDefault()).time.time
    // fromDateSelected becomes the earliest selectable day; an unparseable string turns into the
    // current time through toCal, which leaves only today selectable.
    if (fromDateSelected.toNonNullString().isNotEmpty()){
        fromDateSelected.toCal(ddMMyyyy)?.let {
            datePickerDialog.datePicker.minDate = it.time
        }
    }

    // toDateSelected replaces the default upper bound of now.
    if (toDateSelected.toNonNullString().isNotEmpty()){
        toDateSelected.toCal(ddMMyyyy)?.let {
            datePickerDialog.datePicker.maxDate = it.time
        }
    }
    // Applied last, so it overrides any toDateSelected: the latest selectable day is exactly 18
    // years before now.
    if (isFromBODStripe){
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -18)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
    }

    // Dialog buttons only exist once the dialog is shown; getButton before show returns null, so
    // the colouring has to follow show().
    datePickerDialog.show()
    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
        ContextCompat.getColor(
            requireContext(),
            R.color.grey
        )
    )
    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
        ContextCompat.getColor(
            requireContext(),
            R.color.color_primary
        )
    )
}

/**
 * Two decimals with the default locale's separator and half-up rounding: 3.14159f gives "3.14" and
 * 2.5f gives "2.50".
 */
fun format(value: Float): String {
    return "%.2f".format(value)
}
/**
 * Same two-decimal output for a BigDecimal, without going through a float.
 */
fun format(value: BigDecimal): String {
    return "%.2f".format(value)
}
/**
 * Plain integer, no grouping separators.
 */
fun format(value: Int): String {
    return "%d".format(value)
}


/**
 * Fee on an outgoing amount from the business commission settings. Type "percentage" gives amount
 * × fee / 100, e.g. amount 200 and fee 1.5 give 3.0; any other non-empty type treats fee as a flat
 * amount, e.g. 0.5 whatever the amount. A fee of zero or less, or an empty or "null" type, gives
 * 0.
 */
fun calculateFee(baasBusiness: SelectedBusiness, amount: Float): Float {
    val fee = baasBusiness.business_commissions.baas_out_fee
    val feeType = baasBusiness.business_commissions.baas_out_fee_type.toNonNullString()
    if (fee > 0.0f && !Validators.isNullOrEmpty(feeType)) {
        return if (feeType == "percentage") {
            amount * fee / 100
        } else {
            fee
        }
    }
    return 0f
}

/**
 * On Android 12 and later a missing BLUETOOTH_CONNECT grant triggers a request (code 2) and
 * returns, so the caller has to call again after the permission result. Below Android 12 the inner
 * version check skips the request, so control reaches the adapter code whatever the first check
 * returned.
 */
fun Activity.enableBluetooth() {
    try {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_DENIED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    2
                )
                return
            }
        }
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // Android 12 and later take the adapter from the system service; older versions use the
        // static default adapter.
        val mBTAdapter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothManager.adapter
        } else {
            BluetoothAdapter.getDefaultAdapter()
        }

        // enable() is called only when the adapter is off; any exception, including a device
        // without an adapter, ends in the catch and is printed.
        if (!mBTAdapter!!.isEnabled) {
            mBTAdapter.enable()
        }
    }catch (e: Exception){
        e.printStackTrace()
    }
}


/**
 * Builds, but does not show, a non-cancelable progress dialog from progress_dialog_layout. title
 * must not be null; an empty title keeps the layout's own text in tvMessage. The transparent
 * window background and zero dim leave only the layout content visible.
 */
fun customProgressDialog(context: Context,title: String?): AlertDialog {
    val dialogBuilder = AlertDialog.Builder(context)
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val dialogView: View = inflater.inflate(R.layout.progress_dialog_layout, null)
    val tvMessage = dialogView.findViewById(R.id.tvMessage) as TextView
    if (!Validators.isNullOrEmpty(title!!)){
        tvMessage.text = title
    }
    dialogBuilder.setView(dialogView)
    dialogBuilder.setCancelable(false)
    val alertDialog = dialogBuilder.create()
    alertDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
    alertDialog.window!!.setDimAmount(0.00f)
    return alertDialog
}

/**
 * Asks the IME to show for view; with SHOW_IMPLICIT this normally needs the view to already have
 * focus, which openKeyboard requests first.
 */
fun showKeybored(view: View,context:Context){
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)

}

/**
 * Shows a centred password dialog and calls onPasswordSuccess with the role and the typed password
 * only when it matches the business's stored password for that role, then closes it. Touches
 * outside don't close it; Cancel does.
 */
fun Fragment.showPasswordDialog(
    title: String,
    info: String,
    selectedBusiness: SelectedBusiness?,
    userRole: Int,
    onPasswordSuccess: (role: Int,password: String) -> Unit
) {

    val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_match_password)
    dialog.setCanceledOnTouchOutside(false)
    val window = dialog.window!!
    val layoutParams = window.attributes
    val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
    val tvInfo = dialog.findViewById<TextView>(R.id.tvInfo)
    val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel1)
    val btnConfirm = dialog.findViewById<TextView>(R.id.btn_confirm)
    val cePassword = dialog.findViewById<CustomEditText>(R.id.ce_password)
    tvTitle.text = title
    tvInfo.text = info
    btnConfirm.setSafeOnClickListener {
        // The error is cleared on every confirm so an earlier message doesn't stay after a new
        // attempt.
        cePassword.ediCustom!!.error = null
        // Empty input is rejected before any comparison takes place.
        if (cePassword.ediCustom!!.text.isEmpty()) {
            cePassword.ediCustom!!.error = "Please enter password"
        }else{
            // Role 2 is checked against the admin password, every other role against the supervisor password
            if (userRole == 2) {
                val password = cePassword.ediCustom!!.text.toString()
                // Elvis binds tighter than ==, so with no business or no stored password the input
                // is compared with ""; since empty input was already rejected, no entry can match
                // in that case.
                if (password == selectedBusiness?.admin_password ?:"") {
                    onPasswordSuccess(userRole, cePassword.ediCustom!!.text.toString())
                    dialog.dismiss()
                } else {
                    cePassword.ediCustom!!.error = "Password does not match"
                }
            } else {
                val password = cePassword.ediCustom!!.text.toString()
                if (password == selectedBusiness?.supervisor_password ?: "") {
                    onPasswordSuccess(userRole, cePassword.ediCustom!!.text.toString())
                    dialog.dismiss()
                } else {
                    cePassword.ediCustom!!.error = "Password does not match"
                }
            }
        }

    }
        // Both buttons use the safe listener, so a second tap within 1000 ms is ignored.
        btnCancel.setSafeOnClickListener { dialog.dismiss() }
        window.setGravity(Gravity.CENTER)
        // Full width and as tall as its content; the changed attributes only apply once written
        // back through window.attributes.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
        layoutParams.windowAnimations =
            R.style.DialogAnimation
        window.attributes = layoutParams
        // The transparent window background lets the layout's own shape and corners show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
/**
 * Glide ties the request to this view's lifecycle, shows placeHolderImage while loading and
 * errorImage on failure, and crops the result to a circle; both default to the launcher icon.
 */
fun ImageView.loadImage(url: String,placeHolderImage: Int = R.mipmap.ic_launcher,errorImage: Int = R.mipmap.ic_launcher) {
    Glide.with(this)
        .load(url)
        .placeholder(placeHolderImage)
        .error(errorImage)
        .circleCrop()
        .into(this)
}

/**
 * Same request as loadImage but the image keeps its own shape.
 */
fun ImageView.loadImageWithoutCircleCrop(url: String,placeHolderImage: Int = R.mipmap.ic_launcher,errorImage: Int = R.mipmap.ic_launcher) {
    Glide.with(this)
        .load(url)
        .placeholder(placeHolderImage)
        .error(errorImage)
        .into(this)
}

/**
 * Same as ImageView.loadImage with the view passed second; the JVM name keeps it apart from the
 * other loadImage forms.
 */
@JvmName("loadImageJava")
fun loadImage(url: String,view:ImageView,placeHolderImage: Int = R.mipmap.ic_launcher,errorImage: Int = R.mipmap.ic_launcher) {
    Glide.with(view)
        .load(url)
        .placeholder(placeHolderImage)
        .error(errorImage)
        .circleCrop()
        .into(view)
}


/**
 * True when the window's visible display frame reaches the full height and width of the display
 * metrics, i.e. nothing is inset at the bottom or right; the dialog must have a window.
 */
fun BottomSheetDialog.isNavBarVisible(): Boolean {
    val r = Rect()
    window!!.decorView.getWindowVisibleDisplayFrame(r)
    val metrics = context.resources.displayMetrics
    return (metrics.heightPixels == r.bottom) && (metrics.widthPixels == r.right)
}

/**
 * Turns a BottomSheetDialog into a non-cancelable, non-draggable sheet sized to nearly the whole
 * screen and opened fully expanded. The material sheet container must already exist in the dialog,
 * otherwise the not-null assertion on it throws.
 */
fun setAsBottomSheet(dialog: BottomSheetDialog, context: Context, statusBarColor: Int? = null) {

    val design_bottom_sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    val sheetBehavior: BottomSheetBehavior<*> =
        BottomSheetBehavior.from(design_bottom_sheet!!)
    // Not draggable, so the user can't pull the sheet down; hideable stays off while sizing and is
    // turned back on further down.
    sheetBehavior.isDraggable = false
    sheetBehavior.isHideable = false

    design_bottom_sheet.setBackgroundColor(Color.parseColor("#1A1B21"))

    // Starts from the resources' display metrics; with an owner activity the display's full
    // metrics are written into m (getRealMetrics from R on), otherwise m keeps the resources'
    // values.
    val m = context.resources.displayMetrics
    val display =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) dialog.ownerActivity?.display else dialog.ownerActivity?.windowManager?.defaultDisplay
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display?.getRealMetrics(m) else display?.getMetrics(
        m
    )

    // When the visible frame is full size: real height minus the frame top from getStatusBarHeight
    // minus the _10mdp dimension, e.g. 2400 − 80 − 30 = 2290 px; otherwise real height plus _5mdp.
    val height = if (dialog.isNavBarVisible()) {
        m.heightPixels - getStatusBarHeight(dialog.window!!) - dialog.context.resources.getDimension(
            R.dimen._10mdp
        )
    } else {
        (m.heightPixels + dialog.context.resources.getDimension(R.dimen._5mdp))
    }

    // The same value is used as peek height and as layout height, so the collapsed and expanded
    // positions coincide.
    sheetBehavior.peekHeight = height.toInt()

    sheetBehavior.isHideable = true
    sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    })

    dialog.setCancelable(false)

    // Width comes from the system resources' metrics, i.e. the full screen width.
    design_bottom_sheet.layoutParams.height = height.toInt()
    design_bottom_sheet.layoutParams.width = Resources.getSystem().displayMetrics.widthPixels

    // Set to expanded straight away so the sheet opens at its full height.
    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    // Setting the window animations re-lays the window out even when unchanged; callers run this
    // on every layout pass, so it is set only when it differs.
    if (dialog.window?.attributes?.windowAnimations != R.style.DialogAnimation)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
    // An explicit statusBarColor wins; otherwise the same fixed colour as the sheet background is
    // used.
    if (statusBarColor != null){
        dialog.window?.statusBarColor = statusBarColor
    }else{
        dialog.window?.statusBarColor = Color.parseColor("#1A1B21")
    }
    // Replaces every system UI flag with LAYOUT_STABLE alone.
    dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

}

/**
 * Returns the top of the window's visible display frame, which is where a shown status bar ends;
 * it is 0 when the frame starts at the top of the screen.
 */
fun getStatusBarHeight(window: Window): Int {
    val r = Rect()
    window.decorView.getWindowVisibleDisplayFrame(r)
    val top = r.top
    val height = window.findViewById<View>(Window.ID_ANDROID_CONTENT).getTop()
    return top
}

/**
 * Sets icon, background tint and status text for four status strings: "won", "lost",
 * "needs_response" and "under_review". Any other value leaves all three views as they were, so a
 * reused view keeps its previous styling.
 */
fun ConstraintLayout.changeBackgroundAccrodingToDisputeStatus(
    disputeStatus: String,
    txtDisputeStatus: TextView,
    imgDays: ImageView,
    dayToResponse: String = ""
){
    when(disputeStatus) {
        "won" -> {
            imgDays.setImageResource(R.drawable.ic_correct_win)
            backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.green_30)
            txtDisputeStatus.text = "Won"
            txtDisputeStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
        }
        "lost" -> {
            imgDays.setImageResource(R.drawable.ic_cancel_red_lost)
            backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.red_light_30)
            txtDisputeStatus.text = "Lost"
            txtDisputeStatus.setTextColor(ContextCompat.getColor(context, R.color.red_light))
        }

        "needs_response" -> {
            // needs_response and under_review show dayToResponse instead of a fixed word; it
            // defaults to "".
            imgDays.setImageResource(R.drawable.ic_info_circle)
            backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.red_light_30)
            txtDisputeStatus.text = dayToResponse
            txtDisputeStatus.setTextColor(ContextCompat.getColor(context, R.color.red_light))
        }

       "under_review" -> {
            imgDays.setImageResource(R.drawable.ic_clock)
            backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.color_primary_30)
            txtDisputeStatus.text = dayToResponse
            txtDisputeStatus.setTextColor(ContextCompat.getColor(context, R.color.color_primary))

        }
    }

}

/**
 * Returns a file extension, not a MIME type: for content URIs the resolver's MIME type is mapped
 * to an extension (image/jpeg gives "jpg"); for other URIs the extension is read from the file
 * path. Null when nothing is known.
 */
fun getMimeType(context: Context, uri: Uri): String? {
    val extension: String? = if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
        //If scheme is a content
        val mime = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        //If scheme is a File
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(uri.path?.let { File(it) }).toString())
    }
    return extension
}

/**
 * Reads viewLifecycleOwner, which throws IllegalStateException when the fragment has no view
 * (before onCreateView or after onDestroyView), so call it only while the view exists.
 */
fun Fragment.isResumeState(): Boolean {
    return viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
}

/**
 * The navigation is dropped silently unless the view lifecycle is RESUMED, so nothing navigates
 * while the fragment is paused or being torn down.
 */
fun Fragment.safeNavigate(directions: NavDirections) {
    if (isResumeState()){
        findNavController().navigate(directions)
    }
}

/**
 * Five period filters with "today" preselected. filterValue is the key passed on, and for the last
 * three it differs from the title: this_week gives "last_week", this_month "last_month" and
 * one_year "last_year". setData's label rules test the same "today" and "last_month" keys.
 */
fun prepareFilterList(context: Context): ArrayList<IdentificationModel> {
    val identificationList = ArrayList<IdentificationModel>()
    identificationList.apply {
        add(IdentificationModel(title = context.getString(R.string.today),isSelected = true,filterValue = "today"))
        add(IdentificationModel(title = context.getString(R.string.yesterday),filterValue = "yesterday"))
        add(IdentificationModel(title = context.getString(R.string.this_week),filterValue = "last_week"))
        add(IdentificationModel(title = context.getString(R.string.this_month),filterValue = "last_month"))
        add(IdentificationModel(title = context.getString(R.string.one_year),filterValue = "last_year"))
    }
    return identificationList
}

/**
 * Four entries built from fixed literal amounts and percentages; nothing is computed from input.
 */
fun prepareSalesTransactionList(context: Context): ArrayList<EarningTransactionModel> {
    val identificationList = ArrayList<EarningTransactionModel>()
    identificationList.apply {
        add(EarningTransactionModel(title="£5,823.32",subTitle = "Gross sales",percentage = "+ £120.30 (11.1%)",isIncrease = true))
        add(EarningTransactionModel(title="£4,463.16",subTitle = "Net sales",percentage = "- £120.30 (11.1%)",isIncrease = false))
        add(EarningTransactionModel(title="£250.86",subTitle = "Refunds",percentage = "- £120.30 (11.1%)",isIncrease = true))
        add(EarningTransactionModel(title="£82.29",subTitle = "Discounts",percentage = "- £120.30 (11.1%)",isIncrease = false))
    }
    return identificationList
}






/**
 * Base look for the revenue chart: no description, pinch zoom, shadows or grid background, a
 * vertical legend inside the top right, one x label per index centred under its group, and both y
 * axes hidden. The left axis still has a zero minimum and 35% top space, so bars scale from 0 with
 * room above the tallest.
 */
fun BarChart.setBarChart() {
    getDescription().setEnabled(false)
    setPinchZoom(false)
    setDrawBarShadow(false)
    setDrawGridBackground(false)
    val l: Legend = getLegend()
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
    l.setOrientation(Legend.LegendOrientation.VERTICAL)
    l.setDrawInside(true)
   l.setYOffset(0f);
    l.setXOffset(10f)
    l.setYEntrySpace(0f);
    l.setTextSize(8f);
    val xAxis: XAxis = xAxis
    xAxis.setGranularity(1f)
    xAxis.setCenterAxisLabels(true)
    val leftAxis: YAxis = axisLeft
    leftAxis.valueFormatter = LargeValueFormatter()
    leftAxis.setDrawGridLines(false)
    leftAxis.setSpaceTop(35f)
    leftAxis.axisMinimum = 0f
    this.axisRight.isEnabled = false
    leftAxis.isEnabled = false
    this.invalidate()
}

/**
 * Draws current and previous period revenue as grouped bars: index i of each list becomes x = i,
 * and groupBars places the two bars of each index side by side. Every revenue must be numeric
 * text, since null or "null" becomes "" and toFloat then throws NumberFormatException.
 */
fun BarChart.setData(graph_report: List<GraphDataModel>, previous_graph_report: List<GraphDataModel>,selectedFilter:String="" ) {
    // Old values are cleared first when the chart already holds data.
    if(this@setData.data != null&&this@setData.data.dataSetCount>0){
        this@setData.data.clearValues()
    }
    val groupSpace = 0.3f
    val barSpace = 0.1f // x2 dataset
    val barWidth = 0.4f // x2 dataset
    val currentEntries = ArrayList<BarEntry>()
    val previousEntries = ArrayList<BarEntry>()
    for (i in graph_report.indices) {
        currentEntries.add(BarEntry(i.toFloat(), graph_report[i].revenue.toNonNullString().toFloat()))
    }
    for (i in previous_graph_report.indices) {
        previousEntries.add(BarEntry(i.toFloat(), previous_graph_report[i].revenue.toNonNullString().toFloat()))
    }
    // Both sets have empty labels, so the legend shows colour swatches only.
    val currentSet = BarDataSet(currentEntries, "")
    currentSet.color = Color.rgb(8, 120, 255)
    val previousSet = BarDataSet(previousEntries, "")
    previousSet.color = Color.rgb(217, 217, 217)
    val dataSets = ArrayList<IBarDataSet>()
    dataSets.add(currentSet)
    dataSets.add(previousSet)
    val data = BarData(dataSets)
    val xAxis: XAxis = xAxis
    // X labels come from graph_report only: "last_month" uses schedule with all whitespace removed
    // ("Week 1" becomes "Week1"), "today" uses schedule_string whole, and any other filter the
    // first three characters of schedule_string ("Monday" becomes "Mon").
    xAxis.setValueFormatter(IndexAxisValueFormatter(graph_report.map {  if (selectedFilter == "last_month")it.schedule.toNonNullString().filterNot { c -> c.isWhitespace() } else if (selectedFilter == "today")it.schedule_string.toNonNullString() else it.schedule_string.toNonNullString().take(3) }))
    this.setData(data)
    // The bar width has to be on the data before groupBars, which computes the bar positions from
    // it.
    data.setBarWidth(barWidth)
    val startX = 0
    xAxis.setAxisMinimum(startX.toFloat())
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    xAxis.setGranularity(1f)
    xAxis.setCenterAxisLabels(true)
    xAxis.setDrawGridLines(false)
    // The x axis spans 0 to the number of current entries, one unit per index.
    xAxis.axisMaximum = currentEntries.size.toFloat()

    // groupBars moves the entries of both sets into groups starting at x = 0 using groupSpace and
    // barSpace; it needs the two-set data set on the chart above.
    this.groupBars(startX.toFloat(), groupSpace, barSpace)
    this.invalidate()
}

fun getAllYearMonth(graph_report: List<GraphDataModel>, previous_graph_report: List<GraphDataModel>) {
    val val1 = ArrayList<GraphDataModel>()
    val val2 = ArrayList<BarEntry>()
    val months = arrayListOf("Jan", "Feb", "March", "April", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "November", "December")
    months.forEachIndexed { i, _ ->
        // The inner block is a lambda that is created but never invoked
        {
            if (i < graph_report.size) val1.add(GraphDataModel(schedule = months[i]))
            previous_graph_report.size
        }
    }
}

fun EditText.setMobileNumberLimit(){
    // The first limit is judged on the text an edit gives, so a stored "0..." number set in one go keeps its 11 digits.
    val mobileNumberFilter = InputFilter { source, start, end, dest, dstart, dend ->
        LengthFilter(if (dest.replaceRange(dstart, dend, source.subSequence(start, end)).startsWith("0")) 11 else 10)
            .filter(source, start, end, dest, dstart, dend)
    }
    // Each edit is measured on the text it would produce: a number starting with "0" may reach 11
    // characters, any other stops at 10, e.g. "07..." takes 11 and "7..." takes 10.
    this.filters = arrayOf<InputFilter>(mobileNumberFilter)
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Reinstalls the same filter when the text starts with "0" or is empty; the filter itself
        // already picks the limit for each edit.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (this@setMobileNumberLimit.text.toString()
                    .startsWith("0")) {
                setFilters(arrayOf<InputFilter>(mobileNumberFilter))
            }
            if (this@setMobileNumberLimit.text.isEmpty()) {
                setFilters(arrayOf<InputFilter>(mobileNumberFilter))
            }

        }

    })
}

/**
 * Valid only when the length fits the prefix: 11 characters when it starts with "0", otherwise 10.
 * "07123456789" and "7123456789" pass, "0712345678" fails; the characters themselves are not
 * checked to be digits.
 */
fun String.isValidNumber(): Boolean{
    val length = if (this.toNonNullString().startsWith("0")) 11 else 10
    return this.toNonNullString().length == length
}

/**
 * Stops at the first address Validators.isEmail rejects and returns false; an empty array gives
 * true.
 */
fun Array<String>.isValidEmailList(): Boolean{
    var isValidEmailList = true
    forEach {
        if (!Validators.isEmail(it)){
            isValidEmailList = false
            // A non-local return that leaves the function from inside forEach, so later addresses
            // aren't checked.
            return isValidEmailList
        }
    }
    return isValidEmailList
}


/**
 * Flattens transactions for a sectioned list: for each day, a header row with reportType 1 and a
 * day–month–year title, followed by that day's rows. Days appear in first-appearance order and
 * rows keep their input order, so the input should already be sorted by date to get one header per
 * day in sequence.
 */
fun groupTransactionsByDay(response: ArrayList<CaxTonTransactionListModel>): ArrayList<CaxTonTransactionListModel> {
    val finalPayments = ArrayList<CaxTonTransactionListModel>()

    // created_at in yyyy-MM-dd HH:mm:ss is reduced to a dd-MM-yyyy key; a null created_at gives a
    // null key and a header with an empty title, and an unparseable one becomes the current time
    // and lands under today's header.
    response.groupBy { it.created_at?.toCal("yyyy-MM-dd HH:mm:ss")?.toAny(ddMMyyyy) }.forEach { (day, rows) ->
        val caxTonTransactionModel = CaxTonTransactionListModel().apply {
            reportType = 1
            // The key is parsed back and reformatted for display with the full month name.
            title = day?.toCal(ddMMyyyy)?.toAny(ddEEEyyyy).toNonNullString()
        }
        finalPayments.add(caxTonTransactionModel)
        finalPayments.addAll(rows)
    }
    return finalPayments
}


/**
 * Same grouping as groupTransactionsByDay, for bank transactions whose transaction_date has a 'T'
 * between date and time.
 */
fun groupByListBankTransaction(response: ArrayList<CaxTonBankTransactionModel>): ArrayList<CaxTonBankTransactionModel> {
    val finalPayments = ArrayList<CaxTonBankTransactionModel>()

    response.groupBy {
        // take(19) keeps exactly "yyyy-MM-ddTHH:mm:ss", dropping any fraction of seconds and zone
        // suffix such as ".123Z" or "+00:00" so the pattern can parse it; the quoted 'T' is
        // matched literally.
        it.transaction_date?.take(19)?.toCal("yyyy-MM-dd'T'HH:mm:ss")?.toAny(ddMMyyyy)
    }.forEach { (day, rows) ->
        val caxTonBankTransactionModel = CaxTonBankTransactionModel().apply {
            reportType = 1
            title = day?.toCal(ddMMyyyy)?.toAny(ddEEEyyyy).toNonNullString()
        }
        finalPayments.add(caxTonBankTransactionModel)
        finalPayments.addAll(rows)
    }
    return finalPayments
}
/**
 * Identical grouping to groupByListBankTransaction, applied to wallet transactions.
 */
fun groupByListWalletTransaction(response: ArrayList<CaxTonBankTransactionModel>): ArrayList<CaxTonBankTransactionModel> {
    val finalPayments = ArrayList<CaxTonBankTransactionModel>()

    response.groupBy {
        it.transaction_date?.take(19)?.toCal("yyyy-MM-dd'T'HH:mm:ss")?.toAny(ddMMyyyy)
    }.forEach { (day, rows) ->
        val caxTonBankTransactionModel = CaxTonBankTransactionModel().apply {
            reportType = 1
            title = day?.toCal(ddMMyyyy)?.toAny(ddEEEyyyy).toNonNullString()
        }
        finalPayments.add(caxTonBankTransactionModel)
        finalPayments.addAll(rows)
    }
    return finalPayments
}

/**
 * Log tag shared by the debug messages of blockingClickListener.
 */
private val clickTag: String = "__click__"

/**
 * Prevents multi click on the same view for X milliseconds.
 * @param debounceTime Default timeout for the next click
 * @param action will be triggered on click action
 */
fun View.blockingClickListener(
    debounceTime: Long = 1200L,
    action: () -> Unit
) {

    // Each call installs a new listener with its own lastClickTime, so the blocking window is per
    // view and per call.
    this.setOnClickListener(object : View.OnClickListener {

        // 0 means no handled click yet; elapsedRealtime counts from boot, so the first click
        // normally passes.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Measured from the end of the last handled action, since the stamp is taken after
            // action() returns.
            val timeElapsed = SystemClock.elapsedRealtime() - lastClickTime

            Log.d(
                clickTag,
                """
                        DebounceTime: $debounceTime
                        Time Elapsed: $timeElapsed
                        Is within debounce time: ${timeElapsed < debounceTime}
                    """.trimIndent()
            )

            // Prevent view to be clicked more than one in a specific period of time
            if (timeElapsed < debounceTime) {
                Log.d(clickTag, "Double click shielded")
                return
            }

            Log.d(clickTag, "Click happened")

            action()

            // Stamped after the action, so its run time isn't counted: with the 1200 ms default, a
            // 500 ms action followed by a tap 1000 ms after it finishes is still blocked.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}


  /**
   * Ordinal suffix for a day number: 11, 12 and 13 always get "th"; otherwise the last digit
   * decides, 1 "st", 2 "nd", 3 "rd" and anything else "th", so 21 gives "st", 23 "rd" and 30 "th".
   */
  fun getDayOfMonthSuffix(n:Int):String {
    var getDayOfMonthSuffix = "th"
    if (!(n in 11..13)) {
        when (n % 10) {
            1 -> getDayOfMonthSuffix = "st"
            2 -> getDayOfMonthSuffix = "nd"
            3 -> getDayOfMonthSuffix = "rd"
        }
    }
    return getDayOfMonthSuffix
}


/**
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to be drawn; isLight true asks
 * for dark status bar icons to suit a light colour.
 */
fun Activity.changeStatusBarColor(color: Int, isLight: Boolean = true) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * Whole days from this date to endDate, truncated toward zero: 36 hours give 1, 23 hours give 0,
 * and an earlier endDate gives a negative count. A day is taken as 24 × 3600 × 1000 ms, so clock
 * shifts are not accounted for.
 */
fun Date.printDifference(endDate: Date): Long {

    //milliseconds
    var different = endDate.time - this.time
    val secondsInMilli: Long = 1000
    val minutesInMilli = secondsInMilli * 60
    val hoursInMilli = minutesInMilli * 60
    val daysInMilli = hoursInMilli * 24
    val elapsedDays = different / daysInMilli
    different %= daysInMilli
    Log.e("elapsedDays","elapsedDays "+elapsedDays)
    return elapsedDays
}

/**
 * Copies the content behind uri into a temporary file named after its display name (or the path's
 * last segment) and returns it; deleteOnExit marks it for removal when the process's VM exits.
 * createTempFile and the copy can throw IOException.
 */
@Throws(IOException::class)
fun from(context: Context, uri: Uri): File {
    val inputStream = context.contentResolver.openInputStream(uri)
    val fileName = File(getFileName(context, uri)).name
    val splitName = splitFileName(fileName)
    // createTempFile needs a prefix of at least three characters, so short names are padded:
    // "ab.pdf" gives prefix "ab_" and suffix ".pdf".
    var tempFile = File.createTempFile(splitName[0].toNonNullString().padEnd(3, '_'), splitName[1])
    // The random temp name is replaced by the original name in the temp directory; an existing
    // file of that name there is deleted first, so two picks with the same name share one path.
    tempFile = rename(tempFile, fileName)
    tempFile.deleteOnExit()
    var out: FileOutputStream? = null
    try {
        out = FileOutputStream(tempFile)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    // Both streams are closed in finally even when the copy throws; when the resolver returns no
    // stream nothing is copied.
    try {
        if (inputStream != null) {
            copy(inputStream, out)
        }
    } finally {
        inputStream?.close()
        out?.close()
    }
    return tempFile
}

/**
 * Content URIs use DISPLAY_NAME from the first row the resolver returns, with any query failure
 * printed; otherwise, or when no name was found, the last segment of the path is used. uri must
 * not be null.
 */
private fun getFileName(context: Context, uri: Uri?): String {


    var result: String? = null
    if (uri!!.scheme == "content") {
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex gives -1 when the provider has no DISPLAY_NAME column;
                // getString(-1) then throws into the catch and result stays null.
                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }
    // A path ending in /docs/report.pdf gives "report.pdf"; a path without a separator is used
    // whole.
    if (result == null) {
        result = uri.path
        val cut = result!!.lastIndexOf(File.separator)
        if (cut != -1) {
            result = result.substring(cut + 1)
        }
    }
    return result
}

/**
 * Splits at the last dot and keeps the dot with the extension: "scan.v2.pdf" gives ["scan.v2",
 * ".pdf"], a name without a dot gives [name, ""], and ".env" gives ["", ".env"].
 */
private fun splitFileName(fileName: String): Array<String?> {
    var name = fileName
    var extension: String? = ""
    val i = fileName.lastIndexOf(".")
    if (i != -1) {
        name = fileName.substring(0, i)
        extension = fileName.substring(i)
    }
    return arrayOf(name, extension)
}

/**
 * File equality compares paths, so when the temp file already has the wanted name nothing is
 * renamed; the new File is returned whatever renameTo reports.
 */
private fun rename(file: File, newName: String): File {
    val newFile = File(file.parent, newName)
    if (newFile != file) {
        if (newFile.exists() && newFile.delete()) {
            Log.d("FileUtil", "Delete old $newName file")
        }
        if (file.renameTo(newFile)) {
            Log.d("FileUtil", "Rename file to $newName")
        }
    }
    return newFile
}

/**
 * Copies in 4096-byte chunks until read returns -1 and returns the total number of bytes written.
 */
@Throws(IOException::class)
private fun copy(`in`: InputStream, out: OutputStream?): Long {
    val buffer = ByteArray(1024 * 4)
    var len: Int
    var count = 0L
    while (`in`.read(buffer).also { len = it } != -1) {
        out!!.write(buffer, 0, len)
        count += len.toLong()
    }
    return count
}




/**
 * Shows a full-screen transaction detail dialog. Amounts are in minor units and divided by 100:
 * "-1250" shows "-£12.50" in the outgoing style, "2599" shows "£25.99" in the incoming style, "0"
 * shows "£0.00" in the outgoing style, and an empty amount shows "£0.00" with the layout's default
 * colours.
 */
fun showViewTransactions(transaction:CaxTonTransactionListModel, context: Context,baas_id:String){
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_view_transaction)
    dialog.setCanceledOnTouchOutside(false)
    val window = dialog.window!!
    val layoutParams = window.attributes
    val cardDownloadReceipt = dialog.findViewById<CardView>(R.id.cardDownloadReceipt)
    var tvFromAccount = dialog.findViewById<TextView>(R.id.tvFromAccount)
    var tvToValue = dialog.findViewById<TextView>(R.id.tvToValue)
    var txtSortCodeValue = dialog.findViewById<TextView>(R.id.txtSortCodeValue)
    var txtAccountNumberValue = dialog.findViewById<TextView>(R.id.txtAccountNumberValue)
    var txtDescriptionValue = dialog.findViewById<TextView>(R.id.txtDescriptionValue)
    var txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)
    var txtPaymentType = dialog.findViewById<TextView>(R.id.txtPaymentType)
    var txtStatusValue = dialog.findViewById<TextView>(R.id.txtStatusValue)
    var txtDateValue = dialog.findViewById<TextView>(R.id.txtDateValue)
    var txtTransactionIdValue = dialog.findViewById<TextView>(R.id.txtTransactionIdValue)
    var imgClose = dialog.findViewById<ImageView>(R.id.img_close)
    var imgTransaction = dialog.findViewById<ImageView>(R.id.img_transaction)

    imgClose.setOnClickListener {

        dialog.dismiss()
    }

    // The receipt URL is the endpoint constant followed by baas_id, "/receipt/" and the
    // transaction id, opened by whichever app handles ACTION_VIEW.
    cardDownloadReceipt.setOnClickListener {
        context.startActivity(Intent(
            Intent.ACTION_VIEW,
            Uri.parse(ApiEndPoints.BASS_TRANSACTIONS+baas_id+"/receipt/"+transaction.id)
        ))

    }

    // Without a recipient the three recipient fields are emptied; with one, only non-empty values
    // replace the layout's text.
    if(transaction.to_user != null){
        if (!Validators.isNullOrEmpty(transaction.to_user.bank_account)){
            txtAccountNumberValue.setText(transaction.to_user.bank_account)
        }
        if (!Validators.isNullOrEmpty(transaction.to_user.sort_code)){
            txtSortCodeValue.setText(transaction.to_user.sort_code)
        }
        tvToValue.setVisibility(View.VISIBLE)
        if (!Validators.isNullOrEmpty(transaction.to_user.name)){
            tvToValue.setText(transaction.to_user.name)
        }
    }else{
        tvToValue.setText("")
        txtSortCodeValue.setText("")
        txtAccountNumberValue.setText("")
    }
    if (!Validators.isNullOrEmpty(transaction.from_user)){
        tvFromAccount.setText(transaction.from_user)
    }

    if (!Validators.isNullOrEmpty(transaction.amount)){
        if (transaction.amount.toDouble() <= 0) {
            // The minus sign is stripped so format gets a positive value, and "-£" is put in front
            // by hand.
            val amount = transaction.amount.replace("-","").toDouble()
            imgTransaction.setImageResource( R.drawable.ic_outrgoing_payment)
            txtPaymentType.setTextColor(ContextCompat.getColor(context, R.color.red_))
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.red_))
            if (amount == 0.0){
                txtTitle.setText("£0.00")
            }else{
                txtTitle.setText("-£${format((amount/100).toFloat())}")
            }
        } else {
            val amount = transaction.amount.toDouble()
            imgTransaction.setImageResource( R.drawable.arrow_bottom_right_1)
            txtPaymentType.setTextColor(ContextCompat.getColor(context, R.color.green))
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.green))
            txtTitle.setText("£${format((amount/100).toFloat())}")
        }
    }else{
        txtTitle.text = "£0.00"
    }
    // created_at is expected with six fractional second digits; the output is day-first with a
    // 12-hour time and AM/PM marker.
    txtDateValue.setText(CommonFunctions.formatUnknownDateTime(transaction.created_at,"yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
        "dd-MM-yyyy hh:mm a"))
    txtTransactionIdValue.setText(transaction.s_bank_transaction_id)
    // toTitleCase turns a null status into "" and "POSTED" into "Posted".
    txtStatusValue.setText(transaction.status.toTitleCase())
    txtDescriptionValue.setText(transaction.description.toNonNullString().toTitleCase())

    window.setGravity(Gravity.CENTER)
    // Unlike the password dialog, this window takes the full height as well as the full width.
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.gravity = Gravity.CENTER
    layoutParams.windowAnimations =
        R.style.DialogAnimation
    window.attributes = layoutParams
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
}


/** Suffix for this day of the month: 1 -> "st", 2 -> "nd", 3 -> "rd", 11..13 and the rest -> "th". */
@JvmName("dayOfMonthSuffix")
fun Int.getDayOfMonthSuffix(): String = getDayOfMonthSuffix(this)

/** Each word with its first letter upper case and the rest lower case ("POSTED" -> "Posted"); null gives "". */
fun String?.toTitleCase(): String {
    // Splits on single spaces, so runs of spaces survive as empty words and the original spacing
    // is kept; each word is lower-cased before its first letter is title-cased.
    return toNonNullString().split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}

/**
 * The extension String?.toTitleCase already compiles to a static toTitleCase(String), so this form
 * needs its own JVM name.
 */
@JvmName("toTitleCaseOf")
fun toTitleCase(value: String?): String = value.toTitleCase()

/**
 * Click listener that ignores a second click arriving within [interval] ms of the last handled
 * one, so a double tap does not run the action (a navigation, an API call) twice.
 */
class SafeClickListener(
    private val interval: Long = 1000L,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    // 0 means never clicked, so the first click is always accepted whatever the clock reads.
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return
        }
        // Stamped before the action runs, so the window counts from the tap: with the 1000 ms
        // default a tap 999 ms after the last accepted one is ignored, one at 1000 ms runs.
        lastClickTime = now
        onSafeClick(v)
    }
}

/**
 * Default interval of 1000 ms; each call creates a new listener with its own timing.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = onSafeClick))
}

/** Focuses this view and shows the soft keyboard for it. */
fun View.openKeyboard(activity: Activity) {
    // Focus comes first because showSoftInput with SHOW_IMPLICIT acts on the focused view.
    requestFocus()
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Battery charge in percent (0..100), or -1 when the device reports no battery level. */
fun Context.getBatteryPercentage(): Int {
    val batteryManager = getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    val capacity = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    // Values outside 0..100, such as Integer.MIN_VALUE for an unsupported property, fall through
    // to the broadcast.
    if (capacity != null && capacity in 0..100) {
        return capacity
    }
    // Fall back to the sticky battery broadcast (level out of scale)
    val status = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
    // registerReceiver with a null receiver registers nothing and only returns the last sticky
    // broadcast; level 45 out of scale 50 gives 90.
    val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    return if (level >= 0 && scale > 0) level * 100 / scale else -1
}

/** The installed version name of this app ("" when the package manager does not know it). */
fun Context.getAppVersion(): String {
    return try {
        // versionName can be null, which toNonNullString turns into "".
        packageManager.getPackageInfo(packageName, 0).versionName.toNonNullString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

// ---- Biometric login (FingerPrint and Pin screens) -------------------------------------------
// Request codes the screens handle in onActivityResult: after enrolling a biometric the prompt is
// shown again (1001), the device credential screen reports back with 1002, and returning from the
// security settings opens the device lock when one was set (1003).
private const val REQUEST_BIOMETRIC_ENROLL = 1001
private const val REQUEST_DEVICE_CREDENTIAL = 1002
private const val REQUEST_SECURITY_SETTINGS = 1003

/** What a biometric authentication ends with: [success], or [failure] with a BiometricPrompt error code. */
abstract class BiometricResult {
    abstract fun success()
    abstract fun failure(errorCode: Int, errorMessage: String)
}

/** A prompt bound to [fragment] whose outcome goes to [listener] (on the main thread). */
fun instanceOfBiometricPrompt(fragment: Fragment, listener: BiometricResult): BiometricPrompt {
    val executor = ContextCompat.getMainExecutor(fragment.requireContext())
    return BiometricPrompt(fragment, executor, object : BiometricPrompt.AuthenticationCallback() {
        // Also called when the user cancels or taps the negative button, with the matching
        // BiometricPrompt error code; a rejected but retryable attempt goes to
        // onAuthenticationFailed, which is not overridden, so the prompt stays open and the
        // listener hears nothing.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            listener.failure(errorCode, errString.toString())
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            listener.success()
        }
    })
}

/**
 * BiometricPrompt requires negative button text when device credential is not an allowed
 * authenticator; confirmation is off so passive biometrics such as face succeed without an extra
 * confirm tap.
 */
fun getPromptInfo(fragment: Fragment): BiometricPrompt.PromptInfo {
    return BiometricPrompt.PromptInfo.Builder()
        .setTitle(fragment.getString(R.string.utils_biometric_title))
        .setSubtitle(fragment.getString(R.string.utils_biometric_subtitle))
        .setNegativeButtonText(fragment.getString(R.string.utils_biometric_cancel))
        .setConfirmationRequired(false)
        .build()
}

/** True when the device has a secure lock screen (PIN, pattern or password). */
fun isDeviceSecure(fragment: Fragment): Boolean {
    val keyguardManager =
        fragment.requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return keyguardManager.isDeviceSecure
}

/**
 * Asks the user for the device PIN/pattern/password (result comes back with 1002). Without a
 * secure lock screen the security settings open instead (result comes back with 1003).
 */
fun openDeviceLock(fragment: Fragment) {
    val keyguardManager =
        fragment.requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    // createConfirmDeviceCredentialIntent returns null when no secure lock screen is set, which is
    // what sends the user to the security settings instead.
    val intent = keyguardManager.createConfirmDeviceCredentialIntent(
        fragment.getString(R.string.utils_biometric_title),
        fragment.getString(R.string.utils_device_lock_description)
    )
    if (intent != null) {
        fragment.startActivityForResult(intent, REQUEST_DEVICE_CREDENTIAL)
    } else {
        fragment.startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), REQUEST_SECURITY_SETTINGS)
    }
}

/**
 * Starts biometric authentication for [fragment]. With a usable biometric the prompt is shown
 * right away; with none enrolled the enrolment settings open (the prompt follows on 1001, or the
 * device lock on 1003 when the device had no lock screen); any other state (no or unavailable
 * hardware, security update needed) is reported to [listener] as a failure.
 */
fun setBioMetric(fragment: Fragment, listener: BiometricResult) {
    val context = fragment.requireContext()
    // BIOMETRIC_WEAK is both checked here and passed to the enrol intent, so enrolment offers the
    // same class the check needs.
    val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
    when (BiometricManager.from(context).canAuthenticate(authenticators)) {
        BiometricManager.BIOMETRIC_SUCCESS ->
            instanceOfBiometricPrompt(fragment, listener).authenticate(getPromptInfo(fragment))

        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
            if (isDeviceSecure(fragment)) {
                val enrollIntent = when {
                    // ACTION_BIOMETRIC_ENROLL exists only from Android 11, Android 9 and 10 use
                    // the fingerprint enrol screen, and older versions open the security settings.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                        Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, authenticators
                        )
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                        Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                    else -> Intent(Settings.ACTION_SECURITY_SETTINGS)
                }
                fragment.startActivityForResult(enrollIntent, REQUEST_BIOMETRIC_ENROLL)
            } else {
                // Biometrics can't be enrolled without a lock screen, so the security settings
                // open to set one first.
                fragment.startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), REQUEST_SECURITY_SETTINGS)
            }
        }

        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
            listener.failure(
                BiometricPrompt.ERROR_HW_NOT_PRESENT,
                context.getString(R.string.utils_biometric_no_hardware)
            )

        else ->
            listener.failure(
                BiometricPrompt.ERROR_HW_UNAVAILABLE,
                context.getString(R.string.utils_biometric_unavailable)
            )
    }
}

// ---- Call forms used by callers -----------------------------------------------------------------
// Several screens call these helpers with the receiver passed as the first argument (or as a
// receiver where the helper takes it as an argument); these forms hand over to the helpers above.

@JvmName("toNonNullStringOf")
fun toNonNullString(value: String?): String = value.toNonNullString()

/**
 * The extension Context.showToast compiles to a static showToast(Context, String) with the same
 * JVM signature as this form, so each of these forms needs its own JVM name.
 */
@JvmName("showToastIn")
fun showToast(context: Context, msg: String?) = context.showToast(msg)

/**
 * Same order as the extension: the view whose window loses the keyboard, then the activity used to
 * reach the InputMethodManager.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View, activity: Activity) = view.hideKeyboard(activity)

/**
 * Installs the same tag-driven show/hide touch listener on editText.
 */
@JvmName("changeInputTypeOf")
fun changeInputType(editText: EditText, activity: Activity) = editText.changeInputType(activity)

/**
 * Installs the same 10/11-character filter on editText.
 */
@JvmName("setMobileNumberLimitOf")
fun setMobileNumberLimit(editText: EditText) = editText.setMobileNumberLimit()

/**
 * Uses SafeClickListener's default 1000 ms interval.
 */
@JvmName("setSafeOnClickListenerOf")
fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) = view.setSafeOnClickListener(onSafeClick)

/**
 * Uses the extension's default 1200 ms debounce; only the action can be given here.
 */
@JvmName("blockingClickListenerOf")
fun blockingClickListener(view: View, action: () -> Unit) = view.blockingClickListener(action = action)

/**
 * Same view-lifecycle check, so it also throws when the fragment has no view.
 */
@JvmName("isResumeStateOf")
fun isResumeState(fragment: Fragment): Boolean = fragment.isResumeState()

/**
 * Circle-cropped load, same defaults as ImageView.loadImage.
 */
@JvmName("loadImageInto")
fun loadImage(view: ImageView, url: String, placeHolderImage: Int = R.mipmap.ic_launcher, errorImage: Int = R.mipmap.ic_launcher) =
    view.loadImage(url, placeHolderImage, errorImage)

/**
 * roleType is the userRole of the dialog: 2 is checked against the admin password, any other value
 * against the supervisor password.
 */
@JvmName("showPasswordDialogIn")
fun showPasswordDialog(
    fragment: Fragment,
    title: String,
    info: String,
    selectedBusiness: SelectedBusiness?,
    roleType: Int,
    onPasswordSuccess: (role: Int, password: String) -> Unit
) = fragment.showPasswordDialog(title, info, selectedBusiness, roleType, onPasswordSuccess)

/**
 * Inside this body the call resolves to the top-level format(Float), since the extension takes no
 * arguments: 1.5f.format() gives "1.50".
 */
@JvmName("formatFloat")
fun Float.format(): String = format(this)

/**
 * Inside, the three-argument call resolves to the top-level setAsBottomSheet, since the extension
 * takes only two.
 */
@JvmName("setAsBottomSheetOf")
fun BottomSheetDialog.setAsBottomSheet(context: Context, statusBarColor: Int? = null) =
    setAsBottomSheet(this, context, statusBarColor)

/**
 * title must not be null here either; the dialog is built, not shown.
 */
@JvmName("customProgressDialogOf")
fun Context.customProgressDialog(title: String?): AlertDialog = customProgressDialog(this, title)

/**
 * Returns a file extension, like getMimeType(context, uri).
 */
@JvmName("getMimeTypeOf")
fun Context.getMimeType(uri: Uri): String? = getMimeType(this, uri)

/**
 * Same three evidence entries, read from this context's resources.
 */
@JvmName("prepareUploadEvidenceListOf")
fun Context.prepareUploadEvidenceList(): ArrayList<IdentificationModel> = prepareUploadEvidenceList(this)

/**
 * Same five filters with "today" preselected, read from this context's resources.
 */
@JvmName("prepareFilterListOf")
fun Context.prepareFilterList(): ArrayList<IdentificationModel> = prepareFilterList(this)

/**
 * Applies the base chart look to chart.
 */
@JvmName("setBarChartOf")
fun setBarChart(chart: BarChart) = chart.setBarChart()

/**
 * Same grouped-bar drawing; revenues must be numeric text.
 */
@JvmName("setDataOf")
fun setData(chart: BarChart, graph_report: List<GraphDataModel>, previous_graph_report: List<GraphDataModel>, selectedFilter: String = "") =
    chart.setData(graph_report, previous_graph_report, selectedFilter)

/** The date picker of [showDatePicker] for callers that may have no bounds (null) to give. */
fun Fragment.showDatePicker(
    fromDateSelected: String?,
    toDateSelected: String?,
    isFromBODStripe: Boolean,
    onDateSelected: (date: String) -> Unit
) = showDatePicker(fromDateSelected.toNonNullString(), toDateSelected.toNonNullString(), isFromBODStripe, null, onDateSelected)

/**
 * The date picker of [showDatePicker] bounded by dates shown as dd/MM/yyyy (the report's "from"
 * and "to" fields): the day picked can't be before [fromDate] or after [toDate]. Gives the day
 * picked as yyyy-MM-dd.
 */
fun Fragment.showDatePicker(fromDate: String = "", toDate: String = "", callback: (date: String) -> Unit) =
    showDatePicker(
        fromDateSelected = shownDateToPickerBound(fromDate),
        toDateSelected = shownDateToPickerBound(toDate),
        onDateSelected = callback
    )

/**
 * The same picker with the bounds named as the earliest ([minDate]) and latest ([maxDate]) day
 * (dd/MM/yyyy; null or "" for no bound).
 */
@JvmName("showDatePickerBetween")
fun Fragment.showDatePicker(minDate: String? = null, maxDate: String? = null, datePicker: (date: String) -> Unit) =
    showDatePicker(fromDate = minDate.toNonNullString(), toDate = maxDate.toNonNullString(), callback = datePicker)

/** A dd/MM/yyyy date as the dd-MM-yyyy bound [showDatePicker] takes ("" stays ""). */
private fun shownDateToPickerBound(shownDate: String?): String {
    // Surrounding spaces are trimmed; null and blank input give "", which showDatePicker treats as
    // no bound.
    val text = shownDate.toNonNullString().trim()
    // Parsed as dd/MM/yyyy and written back as dd-MM-yyyy, so day 05 of month 03 keeps its numbers
    // with the slashes turned into dashes; unparseable text becomes the current day through toCal.
    return if (text.isEmpty()) "" else text.toCal(dd_MM_yyyy).toAny(ddMMyyyy)
}
