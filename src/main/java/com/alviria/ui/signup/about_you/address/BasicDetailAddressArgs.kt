/*
 * Carries the User passed to the BasicDetailAddress destination between this object, a Bundle and
 * a SavedStateHandle. Unlike a boolean argument with a default, userModel is required, so both
 * readers throw when it is missing or null. Every path decides at run time whether User is
 * Parcelable or Serializable, and throws UnsupportedOperationException when it is neither.
 */
package com.alviria.ui.signup.about_you.address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alviria.data.model.User
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Arguments of the BasicDetailAddress destination, read from the keys "userModel". A missing
 * required key throws IllegalArgumentException.
 */
data class BasicDetailAddressArgs(
  val userModel: User
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a User that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("userModel", this.userModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("userModel", this.userModel as Serializable)
    } else {
      // Reached only if User implements neither interface; in that case every conversion in this
      // class fails the same way.
      throw UnsupportedOperationException(User::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.set("userModel", this.userModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.set("userModel", this.userModel as Serializable)
    } else {
      throw UnsupportedOperationException(User::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BasicDetailAddressArgs {
      // Lets the Bundle find the User class when it rebuilds the value from a parcel.
      bundle.setClassLoader(BasicDetailAddressArgs::class.java.classLoader)
      val __userModel : User?
      if (bundle.containsKey("userModel")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // The untyped get is cast to User?; a value of another type under the key fails with
          // ClassCastException.
          __userModel = bundle.get("userModel") as User?
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null, for example after putParcelable with null, is rejected
        // like a missing key but with its own message.
        if (__userModel == null) {
          throw IllegalArgumentException("Argument \"userModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so navigating here without the argument fails as soon as the
        // arguments are read.
        throw IllegalArgumentException("Required argument \"userModel\" is missing and does not have an android:defaultValue")
      }
      return BasicDetailAddressArgs(__userModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BasicDetailAddressArgs {
      val __userModel : User?
      if (savedStateHandle.contains("userModel")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // No class loader step is needed here, because SavedStateHandle holds the object itself
          // until its state is saved.
          __userModel = savedStateHandle.get<User?>("userModel")
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userModel == null) {
          throw IllegalArgumentException("Argument \"userModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userModel\" is missing and does not have an android:defaultValue")
      }
      return BasicDetailAddressArgs(__userModel)
    }
  }
}
