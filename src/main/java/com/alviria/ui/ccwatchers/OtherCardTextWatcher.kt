package com.alviria.ui.ccwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.alviria.R

/**
 * Formats a card number while it is typed: digits only, in groups of four ("4242 4242 4242 4242"),
 * at most 19 digits. When a brand view is given, it shows the Mastercard icon for numbers starting
 * 51-55 or 2221-2720 and the generic card icon otherwise.
 */
class OtherCardTextWatcher(
    private val editText: EditText,
    private val brandView: ImageView?,
) : TextWatcher {

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val digits = s.filter { it.isDigit() }.take(MAX_DIGITS).toString()
        val formatted = digits.chunked(4).joinToString(" ")
        brandView?.setImageResource(if (isMastercard(digits)) R.drawable.ic_master_card else R.drawable.ic_credit_card)
        if (formatted == s.toString()) return
        editing = true
        editText.setText(formatted)
        editText.setSelection(formatted.length)
        editing = false
    }

    private fun isMastercard(digits: String): Boolean {
        val two = digits.take(2).toIntOrNull() ?: return false
        val four = digits.take(4).toIntOrNull()
        return two in 51..55 || (digits.length >= 4 && four != null && four in 2221..2720)
    }

    companion object {
        private const val MAX_DIGITS = 19
    }
}
