package com.alviria.data.model

import androidx.annotation.DrawableRes

/**
 * A simple list item shared by several lists: an app-intro page or a payment method (imageId,
 * title, description), a filter choice (title), or a key of a number pad (number, or the "00" /
 * delete key).
 */
data class AppIntroModel(
    @DrawableRes var imageId: Int = 0,
    var title: String = "",
    var description: String = "",
    var number: Int = 0,
    var isDoubleZero: Boolean = false,
    var isDelete: Boolean = false,
    var isSelected: Boolean = false,
)
