package com.alviria.utils

import android.util.Patterns

/** Input checks shared by the screens. */
object Validators {

    /** True for null, blank text, or the text "null" (what a JSON null turns into once stringified). */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean {
        return value == null || value.trim().isEmpty() || value.trim().equals("null", ignoreCase = true)
    }

    /** True when [email] is a well-formed e-mail address (surrounding spaces are ignored). */
    @JvmStatic
    fun isEmail(email: String?): Boolean {
        if (isNullOrEmpty(email)) {
            return false
        }
        return Patterns.EMAIL_ADDRESS.matcher(email!!.trim()).matches()
    }
}
