/*
 * Builds the navigation requests that leave the OTP verification screen for the verify OTP,
 * business detail and select business destinations. Each private data class pairs a fixed action
 * id with a Bundle that is built fresh on each read of arguments. The companion factories are the
 * only way to obtain them and return them typed as NavDirections.
 */
package com.alviria.ui.base

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alviria.R

class OtpVerificationDirections private constructor() {
    private data class ActionOtpVerificationToVerifyOtp(
        val isFromRegister: Boolean = true,
        val email: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_otpVerification_to_verifyOtp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromRegister", this.isFromRegister)
                result.putString("email", this.email)
                return result
            }
    }

    private data class ActionOtpVerificationToBusinessDetail(
        val isFromRegister: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_otpVerification_to_businessDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A call with no argument sends isFromRegister = true, the same default as the
                // verify OTP action.
                result.putBoolean("isFromRegister", this.isFromRegister)
                return result
            }
    }

    private data class ActionOtpVerificationToSelectBusiness(
        val isFromChangeBusiness: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_otpVerification_to_selectBusiness

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromChangeBusiness", this.isFromChangeBusiness)
                return result
            }
    }

    companion object {
        fun actionOtpVerificationToVerifyOtp(isFromRegister: Boolean = true, email: String? =
        "null"): NavDirections = ActionOtpVerificationToVerifyOtp(isFromRegister, email)

        fun actionOtpVerificationToBusinessDetail(isFromRegister: Boolean = true): NavDirections
        = ActionOtpVerificationToBusinessDetail(isFromRegister)

        fun actionOtpVerificationToSelectBusiness(isFromChangeBusiness: Boolean = false):
                NavDirections = ActionOtpVerificationToSelectBusiness(isFromChangeBusiness)
    }
}
