/*
 * Builds the navigation actions that leave the change-number screen. Each private data class pairs
 * a fixed action id with a Bundle that is rebuilt on every read of `arguments`, and the companion
 * factories are the only way to get these actions. String defaults are the four-character text
 * "null", not a null reference.
 */
package com.alviria.ui.change_number

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * The private constructor blocks instances, so callers go through the companion functions.
 */
class ChangeNumberDirections private constructor() {
    private data class ActionChangeNumberToVerifyOtp(
        val isFromRegister: Boolean = true,
        val email: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_changeNumber_to_verifyOtp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromRegister", this.isFromRegister)
                result.putString("email", this.email)
                return result
            }
    }

    private data class ActionChangeNumberToForgetPassword(
		val mobileNumber:String? = "null"
		,val isFromForgetPassword:Boolean=false) : NavDirections {
        override val actionId: Int = R.id.action_changeNumber_to_forgetPassword

        override val arguments: Bundle
            get() {
                val result = Bundle()
				// The receiving destination must read the snake_case key "mobile_number", unlike
				// the camelCase keys used elsewhere here.
				result.putString("mobile_number",this.mobileNumber)
				result.putBoolean("isFromForgetPassword",this.isFromForgetPassword)
                return result
            }
    }

    companion object {
        fun actionChangeNumberToVerifyOtp(isFromRegister: Boolean = true, email: String? =
                "null"): NavDirections = ActionChangeNumberToVerifyOtp(isFromRegister, email)

		fun actionChangeNumberToForgetPassword(mobileNumber:String? = "null",isFromForgetPassword:Boolean=false):
				NavDirections = ActionChangeNumberToForgetPassword(mobileNumber,isFromForgetPassword)
    }
}
