package com.alviria.ui.edit_user_profile

/**
 * Clicks of the edit profile screen that its layout sends to the fragment.
 */
interface EditProfileNavigator {
    fun onBackButtonClicked()
    fun onEditProfileClicked()
}
