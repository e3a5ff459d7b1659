package com.alviria.ui.success_page_common

/**
 * The success page has one button, handled in the fragment, so nothing calls back.
 */
interface SuccessPageCommonNavigator
