package com.alviria.ui.users_role

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The users and roles screen lists the stored business users; the view model carries the navigator the layout's back click goes to.
 */
class UsersRoleViewModel @Inject constructor() : BaseViewModel<UsersRoleNavigator>()
