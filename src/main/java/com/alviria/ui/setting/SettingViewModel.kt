package com.alviria.ui.setting

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The settings list only navigates; the view model carries the navigator the layout's clicks go to.
 */
class SettingViewModel @Inject constructor() : BaseViewModel<SettingNavigator>()
