/*
 * Gives this screen a single argument-free navigation action to edit profile. The private
 * constructor leaves the companion function as the only entry.
 */
package com.alviria.ui.users_role

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class UsersRoleDirections private constructor() {
    companion object {
        fun actionUsersRoleToEditProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_usersRole_to_editProfile)
    }
}
