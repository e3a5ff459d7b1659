package com.alviria.utils.printer

import android.content.Context

/**
 * The built-in printer of Sunmi terminals. Creating it binds the device's printer service (through
 * [AidlUtil]) if that is not bound yet, so it is ready by the time a receipt is printed.
 */
class SunmiPrinter(context: Context?) {

    private val aidlUtil: AidlUtil = AidlUtil.getInstance()

    init {
        if (context != null && !aidlUtil.isConnect()) {
            aidlUtil.connectPrinterService(context)
        }
    }
}
