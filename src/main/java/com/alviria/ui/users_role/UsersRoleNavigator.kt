package com.alviria.ui.users_role

/**
 * Clicks of the users and roles screen that its layout sends to the fragment.
 */
interface UsersRoleNavigator {
    fun onBackClicked()
}
