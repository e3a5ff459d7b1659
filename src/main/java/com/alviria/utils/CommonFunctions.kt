package com.alviria.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.TextView
import com.alviria.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formatting, dialog and keyboard helpers the Java screens (and some Kotlin ones) call statically. */
object CommonFunctions {

    /**
     * The loading dialog of [customProgressDialog] (Extensions) showing [title], as the platform
     * AlertDialog the Java screens and the banking screens hold.
     */
    @JvmStatic
    fun customProgressDialog(context: Context?, title: String?): AlertDialog {
        val owner = requireNotNull(context) { "no context for the progress dialog" }
        val dialogView = LayoutInflater.from(owner).inflate(R.layout.progress_dialog_layout, null)
        if (!Validators.isNullOrEmpty(title.toNonNullString())) {
            dialogView.findViewById<TextView>(R.id.tvMessage).text = title
        }
        val alertDialog = AlertDialog.Builder(owner).setView(dialogView).setCancelable(false).create()
        alertDialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        alertDialog.window?.setDimAmount(0.00f)
        return alertDialog
    }

    /** The loading dialog with the layout's own message. */
    @JvmStatic
    fun customProgressDialog(context: Context?): AlertDialog = customProgressDialog(context, null)

    /** Hides the soft keyboard that [view] (any view of [activity]'s window) has open. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        if (activity == null) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val token = view?.windowToken ?: activity.currentFocus?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun showSnackBar(activity: Activity?, view: View?, message: String?) {
        ToastUtils.showSnackBar(activity, view, message)
    }

    /** [millis] (epoch milliseconds) in [desiredFormat], e.g. 0 with "yyyy-MM-dd" -> "1970-01-01". */
    @JvmStatic
    fun formatMiliToDesireFormat(millis: Long, desiredFormat: String): String {
        return SimpleDateFormat(desiredFormat, Locale.getDefault()).format(Date(millis))
    }

    @JvmStatic
    fun convertMsToDesiredFormat(millis: Long, desiredFormat: String): String {
        return formatMiliToDesireFormat(millis, desiredFormat)
    }

    /** The current time in [desiredFormat]. */
    @JvmStatic
    fun getCurrentTimeFormatted(desiredFormat: String): String {
        return formatMiliToDesireFormat(System.currentTimeMillis(), desiredFormat)
    }

    /** [date] read with [inputFormat]; text that does not parse gives the current time. */
    @JvmStatic
    fun convertStringDateToDate(date: String?, inputFormat: String): Date {
        return try {
            SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date.toNonNullString()) ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
    }

    /**
     * [date] read with [inputFormat] and written in [outputFormat]. The fraction of a second may
     * have any number of digits (the server sends microseconds, "2020-01-02T13:05:00.123456"):
     * it is read as milliseconds, so the time is not shifted. Text that does not parse comes back
     * as it was ("" for null).
     */
    @JvmStatic
    fun formatUnknownDateTime(date: String?, inputFormat: String, outputFormat: String): String {
        val text = date.toNonNullString()
        if (text.isEmpty()) return ""
        val parsed = parseWithFraction(text, inputFormat) ?: return text
        return SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed)
    }

    /**
     * A timestamp in [desiredFormat]: epoch seconds ("1718236800"), epoch milliseconds (13 digits
     * or more) or an ISO date/date-time ("2024-06-13", "2024-06-13T00:00:00"). Anything else comes
     * back as it was.
     */
    @JvmStatic
    fun formatTimestamp(timestamp: String?, desiredFormat: String): String {
        val text = timestamp.toNonNullString().trim()
        if (text.isEmpty()) return ""
        val output = SimpleDateFormat(desiredFormat, Locale.getDefault())
        if (text.all { it.isDigit() }) {
            val value = text.toLongOrNull() ?: return text
            val millis = if (text.length >= 13) value else value * 1000
            return output.format(Date(millis))
        }
        val patterns = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        )
        for (pattern in patterns) {
            parseWithFraction(text, pattern)?.let { return output.format(it) }
        }
        return text
    }

    /** "Active" from "active" or "ACTIVE": first letter upper case, the rest lower case. */
    @JvmStatic
    fun capitalize(value: String?): String {
        val text = value.toNonNullString()
        if (text.isEmpty()) return ""
        return text.substring(0, 1).uppercase(Locale.getDefault()) +
                text.substring(1).lowercase(Locale.getDefault())
    }

    /** [value] with two decimals, no grouping ("1234.5" -> "1234.50"). */
    @JvmStatic
    fun formatTo2Digit(value: Float): String {
        if (value.isNaN() || value.isInfinite()) return formatTo2DigitBigDecimal(BigDecimal.ZERO)
        return formatTo2DigitBigDecimal(BigDecimal(value.toString()))
    }

    @JvmStatic
    fun formatTo2DigitBigDecimal(value: BigDecimal?): String {
        return (value ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    /** An amount given as text ("1,250.5") with two decimals ("1250.50"); text that is no number gives "0.00". */
    @JvmStatic
    fun formatTo2DigitBigDecimal(value: String?): String {
        val amount = value.toNonNullString().replace(",", "").trim().toBigDecimalOrNull()
        return formatTo2DigitBigDecimal(amount)
    }

    /**
     * Parses [text] with [pattern], where a run of "S" in the pattern matches a fraction of any
     * length (or none): the fraction is cut or padded to milliseconds first.
     */
    private fun parseWithFraction(text: String, pattern: String): Date? {
        var input = text
        var format = pattern
        val fractionInPattern = Regex("S+").find(pattern)
        if (fractionInPattern != null) {
            format = pattern.replaceRange(fractionInPattern.range, "SSS")
            val fraction = Regex("\\.(\\d+)").find(text)
            if (fraction != null) {
                val digits = fraction.groupValues[1]
                val millis = digits.take(3).padEnd(3, '0')
                input = text.replaceRange(fraction.groups[1]!!.range, millis)
            } else {
                // No fraction in the text: read it without the fraction part of the pattern
                format = format.replace(".SSS", "")
            }
        }
        return try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            sdf.isLenient = false
            if (format.endsWith("'Z'")) sdf.timeZone = TimeZone.getTimeZone("UTC")
            val position = java.text.ParsePosition(0)
            val parsed = sdf.parse(input, position)
            if (parsed != null && position.index == input.length) parsed else null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
