/*
 * Builds the navigation action that leads from the change-address screen to the common success
 * page. Callers get it from the companion factory, which returns the private data class as plain
 * NavDirections. The navigation controller then reads the action id and a Bundle holding the four
 * string arguments.
 */
package com.alviria.ui.change_home_address

import android.os.Bundle

import androidx.navigation.NavDirections

import com.alviria.R

class ChangeAddressDirections private constructor() {
  private data class ActionChangeAddressToSuccessPageCommon(
    public val title: String,
    public val successTitle: String,
    public val newEmail: String,
    public val successCommon: String? = "null",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_changeAddress_to_successPageCommon

    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("title", this@ActionChangeAddressToSuccessPageCommon.title)
        __result.putString("success_title", this@ActionChangeAddressToSuccessPageCommon.successTitle)
        __result.putString("new_email", this@ActionChangeAddressToSuccessPageCommon.newEmail)
        // A null successCommon is stored as a null string, but the default is the literal text
        // "null", not a null value.
        __result.putString("success_common",
            this@ActionChangeAddressToSuccessPageCommon.successCommon)
        return __result
      }
  }

  public companion object {
    public fun actionChangeAddressToSuccessPageCommon(
      title: String,
      successTitle: String,
      newEmail: String,
      successCommon: String? = "null",
    ): NavDirections = ActionChangeAddressToSuccessPageCommon(title, successTitle, newEmail,
        successCommon)
  }
}
