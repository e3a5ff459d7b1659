package com.alviria.ui.menu

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The menu builds its list in the fragment; the view model only carries the navigator the layout's back click goes to.
 */
class MenuViewModel @Inject constructor() : BaseViewModel<MenuInterface>()
