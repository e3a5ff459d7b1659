package com.alviria.ui.splash

/**
 * Splash routes by itself once its timer ends; the screen has no buttons, so nothing calls back.
 */
interface SplashNavigator
