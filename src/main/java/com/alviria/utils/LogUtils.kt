package com.alviria.utils

import android.util.Log

/** Error-level logging with a fixed app tag, or a caller-given tag. A null message logs "null". */
object LogUtils {

    private const val TAG = "Alviria"

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun e(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }
}
