/*
 * Moves the three Payment arguments in and out of a Bundle or a SavedStateHandle under one fixed
 * set of keys. toBundle and toSavedStateHandle write all three strings. fromBundle and
 * fromSavedStateHandle read them back in the order amount, amountWithoutServiceCharge,
 * description, and stop at the first key that fails. An instance written by either writer and read
 * back by the matching reader compares equal to the original, since each field is a non-null
 * string stored under its own key.
 */
package com.alviria.ui.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the Payment destination, read from the keys "amount", "amountWithoutServiceCharge",
 * "description". A missing required key throws IllegalArgumentException.
 */
data class PaymentArgs(
  val amount: String,
  val amountWithoutServiceCharge: String,
  val description: String
) : NavArgs {
  /**
   * The keys must match the ones fromBundle looks up; renaming one side alone makes fromBundle
   * throw the missing-argument error for that key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("amount", this.amount)
    result.putString("amountWithoutServiceCharge", this.amountWithoutServiceCharge)
    result.putString("description", this.description)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("amount", this.amount)
    result.set("amountWithoutServiceCharge", this.amountWithoutServiceCharge)
    result.set("description", this.description)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentArgs {
      // Set before the first lookup, so the bundle unparcels its contents with this class's
      // loader.
      bundle.setClassLoader(PaymentArgs::class.java.classLoader)
      val __amount : String?
      if (bundle.containsKey("amount")) {
        // getString also yields null when the key holds a value of another type, for example an
        // Int amount, so that case ends in the non-null error below.
        __amount = bundle.getString("amount")
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __amountWithoutServiceCharge : String?
      if (bundle.containsKey("amountWithoutServiceCharge")) {
        __amountWithoutServiceCharge = bundle.getString("amountWithoutServiceCharge")
        if (__amountWithoutServiceCharge == null) {
          throw IllegalArgumentException("Argument \"amountWithoutServiceCharge\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amountWithoutServiceCharge\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all three checks have passed, so each local is known to be non-null
      // here.
      return PaymentArgs(__amount, __amountWithoutServiceCharge, __description)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentArgs {
      // Applies the same checks as fromBundle, with contains in place of containsKey, and has no
      // class loader step.
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        __amount = savedStateHandle["amount"]
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __amountWithoutServiceCharge : String?
      if (savedStateHandle.contains("amountWithoutServiceCharge")) {
        __amountWithoutServiceCharge = savedStateHandle["amountWithoutServiceCharge"]
        if (__amountWithoutServiceCharge == null) {
          throw IllegalArgumentException("Argument \"amountWithoutServiceCharge\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amountWithoutServiceCharge\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (savedStateHandle.contains("description")) {
        __description = savedStateHandle["description"]
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return PaymentArgs(__amount, __amountWithoutServiceCharge, __description)
    }
  }
}
