/*
 * Builds the navigation actions that leave the identification screen, each a NavDirections pairing
 * a destination action id with a Bundle of boolean flags. The private constructor and private data
 * classes leave the companion factories as the only way to get one, and those factories return
 * just the NavDirections interface. The argument key strings must match the names the destination
 * screens read.
 */
package com.alviria.ui.signup.identification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alviria.R

class IdentificationDirections private constructor() {
    private data class ActionIdentificationToProofOfId(
        val isFromProofOfId: Boolean,
        val isFromOpener: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_identification_to_proofOfId

        /**
         * A new Bundle is built on each read, so a caller may change the one it gets without
         * affecting later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromProofOfId", this.isFromProofOfId)
            result.putBoolean("isFromOpener", this.isFromOpener)
            return result
        }
    }

    private data class ActionIdentificationToBusinessDetail(
        val isFromRegister: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_identification_to_businessDetail

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromRegister", this.isFromRegister)
            return result
        }
    }

    private data class ActionIdentificationToSignUpSuccess(
        val isFromDeviceValidate: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_identification_to_signUpSuccess

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromDeviceValidate", this.isFromDeviceValidate)
            return result
        }
    }

    private data class ActionIdentificationToBankDetail(
        val isFromRegister: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_identification_to_bankDetail

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromRegister", this.isFromRegister)
            return result
        }
    }

    companion object {
        fun actionIdentificationToProofOfId(isFromProofOfId: Boolean, isFromOpener: Boolean):
        NavDirections = ActionIdentificationToProofOfId(isFromProofOfId, isFromOpener)

        /**
         * Defaults differ by destination: omitting the flag sends isFromRegister true to business
         * detail but false to bank detail, and isFromDeviceValidate false to sign-up success.
         */
        fun actionIdentificationToBusinessDetail(isFromRegister: Boolean = true): NavDirections =
                ActionIdentificationToBusinessDetail(isFromRegister)

        fun actionIdentificationToSignUpSuccess(isFromDeviceValidate: Boolean = false):
                NavDirections = ActionIdentificationToSignUpSuccess(isFromDeviceValidate)

        fun actionIdentificationToBankDetail(isFromRegister: Boolean = false): NavDirections =
                ActionIdentificationToBankDetail(isFromRegister)
    }
}
