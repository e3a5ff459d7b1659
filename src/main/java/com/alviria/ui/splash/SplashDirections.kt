/*
 * Builds the navigation requests that leave the splash screen, one for each outgoing action.
 * Callers use only the companion factories, which return NavDirections. Each request pairs a fixed
 * action id with a Bundle of its arguments, and actions without arguments use
 * ActionOnlyNavDirections. The private data classes hold the argument values and build a fresh
 * Bundle each time arguments is read, so the keys they write must match the keys the destination
 * reads.
 */
package com.alviria.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * The private constructor leaves the companion object as the only entry point, so nothing creates
 * an instance of this class.
 */
class SplashDirections private constructor() {
  /**
   * Because this is a data class, two requests with the same flag compare equal. The flag defaults
   * to true when the factory is called without it.
   */
  private data class ActionSplashToIdentification(
    public val isFromIdProof: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_identification

    /**
     * Each read builds a new Bundle, so changes made to a returned Bundle never reach later
     * navigations.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromIdProof", this.isFromIdProof)
        return result
      }
  }

  /**
   * The amount, the amount without service charge and the description are all required strings
   * with no defaults. They are passed through as text without parsing or formatting.
   */
  private data class ActionSplashToPayment(
    public val amount: String,
    public val amountWithoutServiceCharge: String,
    public val description: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_payment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        result.putString("amountWithoutServiceCharge", this.amountWithoutServiceCharge)
        result.putString("description", this.description)
        return result
      }
  }

  private data class ActionSplashToHome2(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_home2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is written as from_payment_type rather than as the property name, so the
        // destination has to read that exact key.
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  private data class ActionSplashToBusinessDetail(
    public val isFromRegister: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_businessDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromRegister", this.isFromRegister)
        return result
      }
  }

  private data class ActionSplashToSelectBusiness(
    public val isFromChangeBusiness: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_selectBusiness

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromChangeBusiness", this.isFromChangeBusiness)
        return result
      }
  }

  private data class ActionSplashToSignUpSuccess(
    public val isFromDeviceValidate: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_signUpSuccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDeviceValidate", this.isFromDeviceValidate)
        return result
      }
  }

  /**
   * The email default is the four-letter text "null", not a null reference, so the destination
   * receives that text unless a caller passes null explicitly.
   */
  private data class ActionSplashToVerifyOtp(
    public val isFromRegister: Boolean = true,
    public val email: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_verifyOtp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromRegister", this.isFromRegister)
        result.putString("email", this.email)
        return result
      }
  }

  /**
   * Neither flag has a default, so every caller must state both.
   */
  private data class ActionSplashToProofOfId(
    public val isFromProofOfId: Boolean,
    public val isFromOpener: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_proofOfId

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromProofOfId", this.isFromProofOfId)
        result.putBoolean("isFromOpener", this.isFromOpener)
        return result
      }
  }

  /**
   * This action uses the same from_card_reader default and from_payment_type key as the home
   * action, so both destinations read the argument in the same way.
   */
  private data class ActionSplashToCardPayment(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_cardPayment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  /**
   * The factories repeat the constructors' defaults, so leaving out an argument here gives the
   * same value the data class would.
   */
  public companion object {
    /**
     * Actions that carry no arguments skip the private classes and only wrap the action id.
     */
    public fun actionSplashToAppIntroduction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_appIntroduction)

    public fun actionSplashToReport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_report)

    public fun actionSplashToIdentification(isFromIdProof: Boolean = true): NavDirections =
        ActionSplashToIdentification(isFromIdProof)

    public fun actionSplashToPayment(
      amount: String,
      amountWithoutServiceCharge: String,
      description: String
    ): NavDirections = ActionSplashToPayment(amount, amountWithoutServiceCharge, description)

    public fun actionSplashToHome2(fromPaymentType: String = "from_card_reader"): NavDirections =
        ActionSplashToHome2(fromPaymentType)

    public fun actionSplashToBusinessDetail(isFromRegister: Boolean = true): NavDirections =
        ActionSplashToBusinessDetail(isFromRegister)

    public fun actionSplashToSelectBusiness(isFromChangeBusiness: Boolean = false): NavDirections =
        ActionSplashToSelectBusiness(isFromChangeBusiness)

    public fun actionSplashToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_login)

    public fun actionSplashToSignUpSuccess(isFromDeviceValidate: Boolean = false): NavDirections =
        ActionSplashToSignUpSuccess(isFromDeviceValidate)

    /**
     * Passing null for email stores a null string under the key, while leaving email out stores
     * the text "null".
     */
    public fun actionSplashToVerifyOtp(isFromRegister: Boolean = true, email: String? = "null"): NavDirections
        = ActionSplashToVerifyOtp(isFromRegister, email)

    public fun actionSplashToConnectStripeAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_connectStripeAccount)

    public fun actionSplashToProofOfId(isFromProofOfId: Boolean, isFromOpener: Boolean):
        NavDirections = ActionSplashToProofOfId(isFromProofOfId, isFromOpener)

    public fun actionSplashToPin2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_pin2)

    public fun actionSplashToCardPayment(fromPaymentType: String = "from_card_reader"):
        NavDirections = ActionSplashToCardPayment(fromPaymentType)
  }
}
