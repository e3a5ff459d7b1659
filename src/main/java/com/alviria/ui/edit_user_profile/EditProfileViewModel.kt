package com.alviria.ui.edit_user_profile

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The profile screen shows stored user data; the view model carries the navigator the layout's clicks go to.
 */
class EditProfileViewModel @Inject constructor() : BaseViewModel<EditProfileNavigator>()
