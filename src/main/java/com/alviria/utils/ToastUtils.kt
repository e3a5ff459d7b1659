package com.alviria.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/**
 * Short messages for the user: toasts, and snackbars shown at the bottom of an activity's content
 * (shown on the main thread whichever thread asks). Empty (or null) messages and a missing context
 * are ignored.
 */
object ToastUtils {

    @JvmStatic
    fun makeToast(context: Context?, message: String?) {
        show(context, message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun makeLongToast(context: Context?, message: String?) {
        show(context, message, Toast.LENGTH_LONG)
    }

    /** A snackbar over the activity's content view. */
    @JvmStatic
    fun makeSnackToast(activity: Activity?, message: String?) {
        if (activity == null || activity.isFinishing) return
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        showSnackBar(activity, content, message)
    }

    /** A snackbar anchored to [view] (a view of [activity]'s layout). */
    @JvmStatic
    fun showSnackBar(activity: Activity?, view: View?, message: String?) {
        if (activity == null || view == null) return
        val text = message.toNonNullString()
        if (text.isEmpty()) return
        activity.runOnUiThread {
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun show(context: Context?, message: String?, duration: Int) {
        if (context == null) return
        val text = message.toNonNullString()
        if (text.isEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show()
        } else {
            // Network callbacks may arrive off the main thread; toasts need it
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, duration).show() }
        }
    }
}
