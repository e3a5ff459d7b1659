/*
 * Builds the two navigation actions that leave the OTP verification screen: one to business
 * details and one to a shared success page. The outer class cannot be created and its action
 * classes are private, so callers get actions only from the companion factories, typed as
 * NavDirections. Each action pairs a fixed action id with a Bundle whose keys must match the
 * argument names the destination reads.
 */
package com.alviria.ui.signup.verify_otp

import android.os.Bundle

import androidx.navigation.NavDirections

import com.alviria.R

class VerifyOtpDirections private constructor() {
    private data class ActionVerifyOtpToBusinessDetail(val isFromRegister: Boolean = true) : NavDirections {
        override val actionId: Int = R.id.action_verifyOtp_to_businessDetail

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromRegister", this.isFromRegister)
            return result
        }
    }

    private data class ActionVerifyOtpToSuccessPageCommon(
        val title: String,
        val successTitle: String,
        val newEmail: String,
        val successCommon: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_verifyOtp_to_successPageCommon

        override val arguments: Bundle get() {
            val result = Bundle()
            // The bundle keys, not the property names, are what the destination sees, so these
            // keys must stay in step with the navigation graph.
            result.putString("title", this.title)
            result.putString("success_title", this.successTitle)
            result.putString("new_email", this.newEmail)
            // The default is the four-character text "null", not a null reference, so the
            // destination receives that text unless a caller passes null explicitly.
            result.putString("success_common", this.successCommon)
            return result
        }
    }

    companion object {
        fun actionVerifyOtpToBusinessDetail(isFromRegister: Boolean = true): NavDirections =
            ActionVerifyOtpToBusinessDetail(isFromRegister)

        fun actionVerifyOtpToSuccessPageCommon(
            title: String,
            successTitle: String,
            newEmail: String,
            successCommon: String? = "null"
        ): NavDirections =
            ActionVerifyOtpToSuccessPageCommon(title, successTitle, newEmail, successCommon)
    }
}
