/*
 * Each call returns a new, immutable description of one navigation action. Actions with arguments
 * use private data classes whose arguments property builds a fresh Bundle on each read. Actions
 * without arguments use ActionOnlyNavDirections, whose arguments are empty.
 */
package com.alviria.ui.setting

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the setting destination; each result must be passed to
 * NavController.navigate. Argument keys match the ones the target destination reads.
 */
class SettingDirections private constructor() {
  companion object {
    /**
     * No arguments: the destination receives an empty Bundle.
     */
    @CheckResult
    public fun actionSettingToChangeEmailAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_changeEmailAddress)

    @CheckResult
    public fun actionSettingToCurrentPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_currentPassword)

    /**
     * Called with no argument, the Bundle holds isFromForgetPassword=false.
     */
    @CheckResult
    public fun actionSettingToChangeNumber(isFromForgetPassword: Boolean = false): NavDirections =
        ActionSettingToChangeNumber(isFromForgetPassword)

    @CheckResult
    public fun actionSettingToChangeAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_changeAddress)

    /**
     * The defaults differ under the same key: a call with no argument puts isFromRegister=true
     * here and false for the bank detail action below.
     */
    @CheckResult
    public fun actionSettingToBusinessDetail(isFromRegister: Boolean = true): NavDirections =
        ActionSettingToBusinessDetail(isFromRegister)

    @CheckResult
    public fun actionSettingToBankDetail(isFromRegister: Boolean = false): NavDirections =
        ActionSettingToBankDetail(isFromRegister)

    @CheckResult
    public fun actionSettingToNotificationSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_notificationSetting)
  }

  /**
   * Because this is a data class, two directions with the same flag compare equal and share a hash
   * code.
   */
  private data class ActionSettingToChangeNumber(
    public val isFromForgetPassword: Boolean = false,
  ) : NavDirections {
    /**
     * actionId is fixed for each class; only the Bundle carries the value given to the call.
     */
    public override val actionId: Int = R.id.action_setting_to_changeNumber

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
        return result
      }
  }

  private data class ActionSettingToBusinessDetail(
    public val isFromRegister: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_setting_to_businessDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromRegister", this.isFromRegister)
        return result
      }
  }

  private data class ActionSettingToBankDetail(
    public val isFromRegister: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_setting_to_bankDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromRegister", this.isFromRegister)
        return result
      }
  }
}
