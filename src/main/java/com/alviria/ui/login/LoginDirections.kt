/*
 * Builds the NavDirections that move navigation from the login destination to other screens, each
 * tied to an action id from R.id. The companion factories are the only way to get them: routes
 * with no arguments get a plain ActionOnlyNavDirections, and the others get one of the private
 * data classes below, which hold the arguments as properties. The navigation component reads
 * actionId and arguments from the returned object, so each Bundle key has to match the argument
 * name the target destination reads.
 */
package com.alviria.ui.login

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * The private constructor stops instances from being created, so callers only use the static-style
 * factories in the companion.
 */
class LoginDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionLoginToReport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_report)

    @CheckResult
    public fun actionLoginToBasicDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_basicDetail)

    @CheckResult
    public fun actionLoginToHome2(fromPaymentType: String = "from_card_reader"): NavDirections =
        ActionLoginToHome2(fromPaymentType)

    @CheckResult
    public fun actionLoginToSelectBusiness(isFromChangeBusiness: Boolean = false): NavDirections =
        ActionLoginToSelectBusiness(isFromChangeBusiness)

    @CheckResult
    public fun actionLoginToSendEmailOtp(isFromForgetPassword: Boolean = false): NavDirections =
        ActionLoginToSendEmailOtp(isFromForgetPassword)

    /**
     * Both parameters have defaults, so a call with no arguments still yields a Bundle holding
     * isFromRegister true and an email entry.
     */
    @CheckResult
    public fun actionLoginToVerifyOtp(isFromRegister: Boolean = true, email: String? =
        "null"): NavDirections = ActionLoginToVerifyOtp(isFromRegister, email)

    @CheckResult
    public fun actionLoginToBusinessDetail(isFromRegister: Boolean = true): NavDirections =
        ActionLoginToBusinessDetail(isFromRegister)

    @CheckResult
    public fun actionLoginToIdentification(isFromIdProof: Boolean = true): NavDirections =
        ActionLoginToIdentification(isFromIdProof)

    @CheckResult
    public fun actionLoginToSignUpSuccess(isFromDeviceValidate: Boolean = false): NavDirections =
        ActionLoginToSignUpSuccess(isFromDeviceValidate)

    /**
     * This is the only factory with no default, so callers must always pass a non-null mobile
     * number.
     */
    @CheckResult
    public fun actionLoginToOtpVerification(mobileNumber: String): NavDirections =
        ActionLoginToOtpVerification(mobileNumber)
  }

  /**
   * As a data class, two instances with the same fromPaymentType compare equal and share a
   * hashCode.
   */
  private data class ActionLoginToHome2(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_login_to_home2

    /**
     * The getter builds a new Bundle on every read, so changing one returned Bundle never affects
     * later reads.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      // The key is from_payment_type, not the property name, and the destination must read this
      // exact key.
      result.putString("from_payment_type", this.fromPaymentType)
      return result
    }
  }

  private data class ActionLoginToSelectBusiness(
    public val isFromChangeBusiness: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_login_to_selectBusiness

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromChangeBusiness", this.isFromChangeBusiness)
      return result
    }
  }

  private data class ActionLoginToSendEmailOtp(
    public val isFromForgetPassword: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_login_to_sendEmailOtp

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
      return result
    }
  }

  private data class ActionLoginToVerifyOtp(
    public val isFromRegister: Boolean = true,
    public val email: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_login_to_verifyOtp

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromRegister", this.isFromRegister)
      // putString accepts the nullable email, so a null value is stored under the key email rather
      // than left out.
      result.putString("email", this.email)
      return result
    }
  }

  private data class ActionLoginToBusinessDetail(
    public val isFromRegister: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_login_to_businessDetail

    public override val arguments: Bundle get() {
      val result = Bundle()
      // This uses the same key, isFromRegister, as ActionLoginToVerifyOtp, but it is sent with a
      // different action id.
      result.putBoolean("isFromRegister", this.isFromRegister)
      return result
    }
  }

  private data class ActionLoginToIdentification(
    public val isFromIdProof: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_login_to_identification

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromIdProof", this.isFromIdProof)
      return result
    }
  }

  private data class ActionLoginToOtpVerification(
    public val mobileNumber: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_login_to_otpVerification

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mobileNumber", this.mobileNumber)
      return result
    }
  }

  private data class ActionLoginToSignUpSuccess(
    public val isFromDeviceValidate: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_login_to_signUpSuccess

    /**
     * Like the other argument classes, it writes one Boolean under a key equal to its property
     * name.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromDeviceValidate", this.isFromDeviceValidate)
      return result
    }
  }
}
