/*
 * Declares the method through which an OtpVerification instance gets its members injected.
 */
package com.alviria.ui.base;

public interface OtpVerification_GeneratedInjector {
  void injectOtpVerification(OtpVerification otpVerification);
}
