package com.alviria.ui.app_intro

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The introduction only shows text and routes to login, so the model just carries the navigator for the bound click.
 */
class AppIntroductionViewModel @Inject constructor() : BaseViewModel<AppIntroductionNavigator>()
