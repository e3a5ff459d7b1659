package com.alviria.ui.setting

/**
 * Clicks of the settings list that its layout sends to the fragment.
 */
interface SettingNavigator {
    fun onBackButtonClicked()
    fun onManageNotificationClicked()
    fun onChangePasswordClicked()
    fun onEmailButtonClicked()
    fun onChangeNumberClicked()
    fun onChangeAddressClicked()
    fun onChangeBusinessDetailClicked()
    fun onChangeBankDetailClicked()
}
