package com.alviria.ui.common_webview

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The web view screen loads its page in the fragment; the view model carries the navigator the
 * layout's back click goes to.
 */
class CommonWebViewViewModel @Inject constructor() : BaseViewModel<CommonWebViewNavigator>()
