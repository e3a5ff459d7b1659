package com.alviria.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Amount entry typed with the keyboard's decimal point ("1250.5"): the whole part gets thousands
 * separators ("1,250.5"), leading zeros go ("007" -> "7", ".5" -> "0.5"), only the first point
 * counts and at most two decimals are kept. Anything but digits and the point is dropped, so the
 * text always reads as a number once the commas are removed.
 */
class MoneyTextWatcher1(editText: EditText?) : TextWatcher {

    private val editTextRef = WeakReference(editText)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val editText = editTextRef.get() ?: return
        val current = editable?.toString() ?: return
        if (current.isEmpty()) return
        val formatted = format(current)
        if (formatted == current) return
        // Keep the cursor at the same distance from the end of the text
        val fromEnd = (current.length - editText.selectionEnd).coerceAtLeast(0)
        editText.removeTextChangedListener(this)
        editText.setText(formatted)
        editText.setSelection((formatted.length - fromEnd).coerceIn(0, formatted.length))
        editText.addTextChangedListener(this)
    }

    companion object {
        @JvmStatic
        fun format(text: String): String {
            val clean = text.replace("[^0-9.]".toRegex(), "")
            if (clean.isEmpty()) return ""
            val pointIndex = clean.indexOf('.')
            val wholeDigits = if (pointIndex >= 0) clean.substring(0, pointIndex) else clean
            val fraction = if (pointIndex >= 0) clean.substring(pointIndex + 1).replace(".", "").take(2) else null
            val whole = wholeDigits.trimStart('0')
            val groupedWhole = if (whole.isEmpty()) "0"
            else DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(whole.toBigInteger())
            return if (fraction != null) "$groupedWhole.$fraction" else groupedWhole
        }
    }
}
