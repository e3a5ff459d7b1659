package com.alviria.data.model

import java.io.Serializable

/**
 * A receipt printer set up for the user: its model name (e.g. "zonerich..."), network address, and
 * whether it is the one to print with.
 */
data class Printer(
    var printer_model_name: String? = null,
    var ip: String? = null,
    var is_default: Boolean = false,
) : Serializable
