package com.alviria.ui.success_page_common

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The success page shows its navigation arguments only; nothing is loaded.
 */
class SuccessPageCommonViewModel @Inject constructor() : BaseViewModel<SuccessPageCommonNavigator>()
