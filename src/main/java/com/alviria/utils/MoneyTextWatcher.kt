package com.alviria.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Amount entry in pence, as on a card terminal: every digit typed is the new last digit of the
 * amount, so typing 1, 2, 5, 0 shows 0.01, 0.12, 1.25, 12.50, and "1250" + "00" shows 1,250.00.
 * The field always shows the amount with two decimals and thousands separators (no currency sign);
 * text with no digits left is cleared.
 */
class MoneyTextWatcher(editText: EditText?) : TextWatcher {

    private val editTextRef = WeakReference(editText)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val editText = editTextRef.get() ?: return
        val current = editable?.toString() ?: return
        if (current.isEmpty()) return
        val formatted = format(current)
        if (formatted == current) return
        editText.removeTextChangedListener(this)
        editText.setText(formatted)
        editText.setSelection(formatted.length)
        editText.addTextChangedListener(this)
    }

    companion object {
        /** "125005" (or "1,250.05") -> "1,250.05"; text without digits -> "". */
        @JvmStatic
        fun format(text: String): String {
            val digits = text.replace("[^0-9]".toRegex(), "")
            if (digits.isEmpty()) return ""
            val amount = BigDecimal(digits).divide(BigDecimal(100), 2, RoundingMode.FLOOR)
            return DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(amount)
        }
    }
}
