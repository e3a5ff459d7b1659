/*
 * Builds the navigation requests that leave the bank detail screen. The companion's two factories
 * return NavDirections: one carries four string arguments to the common success page, and the
 * other carries no arguments to the Stripe account screen.
 */
package com.alviria.ui.bank_detail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class BankDetailDirections private constructor() {
    /**
     * This class is private, so callers only see it as the NavDirections returned by the factory.
     * Its arguments getter builds a new Bundle on every read.
     */
    private data class ActionBankDetailToSuccessPageCommon(
        val title: String,
        val successTitle: String,
        val newEmail: String,
        val successCommon: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_bankDetail_to_successPageCommon

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("success_title", this.successTitle)
                result.putString("new_email", this.newEmail)
                // When the factory's default is used, this key holds the four-letter text "null",
                // not a missing or null value.
                result.putString("success_common", this.successCommon)
                return result
            }
    }

    companion object {
        fun actionBankDetailToSuccessPageCommon(
            title: String,
            successTitle: String,
            newEmail: String,
            successCommon: String? = "null"
        ): NavDirections =
            ActionBankDetailToSuccessPageCommon(title, successTitle, newEmail, successCommon)

        fun actionBankDetailToConnectStripeAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bankDetail_to_connectStripeAccount)
    }
}
