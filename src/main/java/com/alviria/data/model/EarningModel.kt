package com.alviria.data.model

import androidx.annotation.DrawableRes

/**
 * A row of the earnings list: title, time, amount, status and a status icon.
 */
data class EarningModel(
    var title: String = "",
    var time: String = "",
    var amount: String = "",
    var status: String = "",
    @DrawableRes var image: Int = 0,
)
