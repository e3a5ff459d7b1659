/*
 * Wraps the menu screen's navigation actions as NavDirections objects, which Menu passes to
 * findNavController().navigate. Actions with no arguments use ActionOnlyNavDirections with just
 * the action id. The two actions that take arguments are private data classes whose arguments
 * getter fills a Bundle under fixed keys that the destinations must read back. The private
 * constructor blocks instances, so every action is built through the companion.
 */
package com.alviria.ui.menu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class MenuDirections private constructor() {
  /**
   * Defaults to false. Its Bundle key must match the argument name on the business selection
   * destination.
   */
  private data class ActionMenuToSelectBusiness(
    val isFromChangeBusiness: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_to_selectBusiness

    /**
     * A new Bundle is built on every read, so changing a returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromChangeBusiness", this.isFromChangeBusiness)
      return result
    }
  }

  private data class ActionMenuToViewReport(
    val fromDate: String,
    val toDate: String,
    val selectedType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_to_viewReport

    /**
     * The keys are snake_case, unlike the property names. The report destination must read
     * "from_date", "to_date" and "selected_type".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("from_date", this.fromDate)
      result.putString("to_date", this.toDate)
      result.putString("selected_type", this.selectedType)
      return result
    }
  }

  companion object {
    fun actionMenuToReport(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_report)

    fun actionMenuToSupport(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_support)

    fun actionMenuToPaymentSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_to_paymentSettings)

    fun actionMenuToUsersRole(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_usersRole)

    fun actionMenuToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_login)

    /**
     * Returns the private data class typed as NavDirections, so callers see only actionId and
     * arguments.
     */
    fun actionMenuToViewReport(
      fromDate: String,
      toDate: String,
      selectedType: String
    ): NavDirections = ActionMenuToViewReport(fromDate, toDate, selectedType)

    fun actionMenuToSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_setting)

    fun actionMenuToDispute(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_dispute)

    fun actionMenuToCaxTonCardAndBank(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_to_caxTonCardAndBank)

    fun actionMenuToCardReaderConnectPurchase(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_to_cardReaderConnectPurchase)

    fun actionMenuToHardware2(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_hardware2)

    /**
     * The default false mirrors the data class default. Menu passes true from "Change Business".
     */
    fun actionMenuToSelectBusiness(isFromChangeBusiness: Boolean = false): NavDirections =
        ActionMenuToSelectBusiness(isFromChangeBusiness)
  }
}
