package com.alviria.ui.activity

/**
 * Clicks of the activities screen (search, clear search, archive/unarchive) that its layout sends to the fragment.
 */
interface ActivitiesNavigator {
    fun onSearchButtonClicked()
    fun onCancelButtonClicked()
    fun onArchiveButtonClicked()
}
