/*
 * Creates the navigation actions that leave the basic-detail screen. Each companion factory wraps
 * its values in a private NavDirections holder whose actionId picks the route. The holder's
 * arguments getter copies those values into a Bundle under fixed keys. The private constructor
 * leaves the companion functions as the only way to build these actions.
 */
package com.alviria.ui.signup.about_you

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R
import com.alviria.data.model.User
import java.io.Serializable

class BasicDetailDirections private constructor() {
  private data class ActionBasicDetailToIdentification(
    val isFromIdProof: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_basicDetail_to_identification

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so edits to one returned Bundle never show up in
        // later reads.
        val result = Bundle()
        result.putBoolean("isFromIdProof", this.isFromIdProof)
        return result
      }
  }

  private data class ActionBasicDetailToBusinessDetail(
    val isFromRegister: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_basicDetail_to_businessDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromRegister", this.isFromRegister)
        return result
      }
  }

  private data class ActionBasicDetailToVerifyOtp(
    val isFromRegister: Boolean = true,
    val email: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_basicDetail_to_verifyOtp

    /**
     * The email default is the four-letter text "null", not a null reference, so a caller that
     * omits it passes that string under the "email" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromRegister", this.isFromRegister)
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionBasicDetailToBasicDetailAddress(
    val userModel: User
  ) : NavDirections {
    override val actionId: Int = R.id.action_basicDetail_to_basicDetailAddress

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a User that implements both interfaces is stored as a
        // Parcelable. If User implements neither, the exception is thrown when arguments is read,
        // not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("userModel", this.userModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("userModel", this.userModel as Serializable)
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionBasicDetailToIdentification(isFromIdProof: Boolean = true): NavDirections =
        ActionBasicDetailToIdentification(isFromIdProof)

    fun actionBasicDetailToBusinessDetail(isFromRegister: Boolean = true): NavDirections =
        ActionBasicDetailToBusinessDetail(isFromRegister)

    /**
     * The login route takes no arguments, so a plain action-only direction with an empty Bundle is
     * enough.
     */
    fun actionBasicDetailToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_basicDetail_to_login)

    fun actionBasicDetailToVerifyOtp(isFromRegister: Boolean = true, email: String? = "null"):
        NavDirections = ActionBasicDetailToVerifyOtp(isFromRegister, email)

    fun actionBasicDetailToBasicDetailAddress(userModel: User): NavDirections =
        ActionBasicDetailToBasicDetailAddress(userModel)
  }
}
