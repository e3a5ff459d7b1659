/*
 * Holds the string key naming VerifyOtpViewModel; keepFieldType references that class by type.
 */
package com.alviria.ui.signup.verify_otp;

public final class VerifyOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifyOtpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.signup.verify_otp.VerifyOtpViewModel";
}
