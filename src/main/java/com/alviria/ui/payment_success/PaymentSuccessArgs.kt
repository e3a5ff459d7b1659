/*
 * Holds the arguments of the PaymentSuccess destination: a required payment method type and two
 * float amounts. It converts them to and from a Bundle or a SavedStateHandle under the same three
 * keys. Both readers turn an absent amount into 0f. Only the handle reader can meet a null amount,
 * and it throws on one.
 */
package com.alviria.ui.payment_success

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the PaymentSuccess destination, read from the keys "paymentMethodType",
 * "tipAmount", "totalAmount". Missing optional keys take the graph's default values. A missing
 * required key throws IllegalArgumentException.
 */
data class PaymentSuccessArgs(
  val paymentMethodType: String,
  val tipAmount: Float = 0f,
  val totalAmount: Float = 0f
) : NavArgs {
  /**
   * All three keys are written, so reading this bundle back never falls to a default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paymentMethodType", this.paymentMethodType)
    result.putFloat("tipAmount", this.tipAmount)
    result.putFloat("totalAmount", this.totalAmount)
    return result
  }

  /**
   * The floats are stored boxed in the handle, and fromSavedStateHandle reads them back as
   * nullable Float before checking them.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paymentMethodType", this.paymentMethodType)
    result.set("tipAmount", this.tipAmount)
    result.set("totalAmount", this.totalAmount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentSuccessArgs {
      bundle.setClassLoader(PaymentSuccessArgs::class.java.classLoader)
      val __paymentMethodType : String?
      if (bundle.containsKey("paymentMethodType")) {
        __paymentMethodType = bundle.getString("paymentMethodType")
        // A present key holding null is refused just like an absent one, but with a different
        // message.
        if (__paymentMethodType == null) {
          throw IllegalArgumentException("Argument \"paymentMethodType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentMethodType\" is missing and does not have an android:defaultValue")
      }
      val __tipAmount : Float
      // Presence is checked before reading. For example, a bundle holding only paymentMethodType
      // yields tipAmount 0f and totalAmount 0f through the else branches.
      if (bundle.containsKey("tipAmount")) {
        __tipAmount = bundle.getFloat("tipAmount")
      } else {
        __tipAmount = 0f
      }
      val __totalAmount : Float
      if (bundle.containsKey("totalAmount")) {
        __totalAmount = bundle.getFloat("totalAmount")
      } else {
        __totalAmount = 0f
      }
      return PaymentSuccessArgs(__paymentMethodType, __tipAmount, __totalAmount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentSuccessArgs {
      val __paymentMethodType : String?
      if (savedStateHandle.contains("paymentMethodType")) {
        __paymentMethodType = savedStateHandle["paymentMethodType"]
        if (__paymentMethodType == null) {
          throw IllegalArgumentException("Argument \"paymentMethodType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentMethodType\" is missing and does not have an android:defaultValue")
      }
      val __tipAmount : Float?
      if (savedStateHandle.contains("tipAmount")) {
        __tipAmount = savedStateHandle["tipAmount"]
        // Unlike the bundle path, a handle can hold null under a present key, and a null amount
        // throws instead of falling back to 0f.
        if (__tipAmount == null) {
          throw IllegalArgumentException("Argument \"tipAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        __tipAmount = 0f
      }
      val __totalAmount : Float?
      if (savedStateHandle.contains("totalAmount")) {
        __totalAmount = savedStateHandle["totalAmount"]
        // The same null check applies to totalAmount, so both amounts reach the constructor as
        // non-null values.
        if (__totalAmount == null) {
          throw IllegalArgumentException("Argument \"totalAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        __totalAmount = 0f
      }
      // Each amount here was either read from the handle or defaulted, so neither can be null.
      return PaymentSuccessArgs(__paymentMethodType, __tipAmount, __totalAmount)
    }
  }
}
