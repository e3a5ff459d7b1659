package com.alviria.data.model

import androidx.annotation.DrawableRes

/**
 * A row of the simple icon-and-title lists (menu, support, hardware, identification documents,
 * user roles, dispute evidence, period filters). Callers name the icon [imageId] or
 * drawableResource, the title [title] or name, and a filter's value filterValue or [disputeType];
 * each pair reaches the same property.
 */
class IdentificationModel(
    @DrawableRes imageId: Int = 0,
    title: String = "",
    var subTitle: String? = null,
    var isUploaded: Boolean = false,
    var roleType: Int = 0,
    name: String? = null,
    @DrawableRes drawableResource: Int? = null,
    var isSelected: Boolean = false,
    var fileName: String? = null,
    filterValue: String = "",
) {
    /** The value a filter row stands for (e.g. "today", "last_week"), sent with the request. */
    var disputeType: String = filterValue

    @DrawableRes
    var imageId: Int = drawableResource ?: imageId

    var title: String = name ?: title

    /** The role the user is logged in as, when this row is a role. */
    var currentRoleType: Int = 0

    /** Same flag as [isUploaded] (its JVM accessors are renamed to stay clear of isUploaded's). */
    var uploaded: Boolean
        @JvmName("getUploadedFlag")
        get() = isUploaded
        @JvmName("setUploadedFlag")
        set(value) {
            isUploaded = value
        }
}
