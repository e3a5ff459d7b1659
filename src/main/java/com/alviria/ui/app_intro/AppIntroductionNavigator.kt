package com.alviria.ui.app_intro

/**
 * Click bound in fragment_app_introduction.
 */
interface AppIntroductionNavigator {
    fun onGetStartedClicked()
}
