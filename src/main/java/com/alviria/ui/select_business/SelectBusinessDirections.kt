/*
 * Builds the navigation actions that leave the business-selection screen, each pairing a fixed
 * action id with the arguments it carries. Callers reach them only through the companion
 * factories, which hide the private data classes behind NavDirections, and the private constructor
 * keeps the outer class from being instantiated.
 */
package com.alviria.ui.select_business

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class SelectBusinessDirections private constructor() {
    private data class ActionSelectBusinessToIdentification(val isFromIdProof: Boolean = true) : NavDirections {
        override val actionId: Int = R.id.action_selectBusiness_to_identification

        /**
         * A new Bundle is built on every read, and the key string must match the argument name the
         * target destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromIdProof", this.isFromIdProof)
                return result
            }
    }

    private data class ActionSelectBusinessToHome2(val fromPaymentType: String = "from_card_reader") :
        NavDirections {
        override val actionId: Int = R.id.action_selectBusiness_to_home2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("from_payment_type", this.fromPaymentType)
                return result
            }
    }


    private data class ActionSelectBusinessToSignUpSuccess(val isFromDeviceValidate: Boolean = false) :
        NavDirections {
        override val actionId: Int = R.id.action_selectBusiness_to_signUpSuccess

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromDeviceValidate", this.isFromDeviceValidate)
                return result
            }
    }

    companion object {
        /**
         * With no argument, this navigates home with "from_card_reader" stored under the key
         * "from_payment_type".
         */
        fun actionSelectBusinessToHome2(fromPaymentType: String = "from_card_reader"): NavDirections =
            ActionSelectBusinessToHome2(fromPaymentType)


        fun actionSelectBusinessToSignUpSuccess(isFromDeviceValidate: Boolean = false): NavDirections =
            ActionSelectBusinessToSignUpSuccess(isFromDeviceValidate)


        fun actionSelectBusinessToIdentification(isFromIdProof: Boolean = true): NavDirections =
            ActionSelectBusinessToIdentification(isFromIdProof)


        /**
         * This action carries no arguments, so the library's ActionOnlyNavDirections supplies an
         * empty bundle.
         */
        fun actionSelectBusinessToPin2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectBusiness_to_pin2)
    }
}
