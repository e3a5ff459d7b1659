package com.alviria.ui.signup.verify_otp;

public interface VerifyOtp_GeneratedInjector {
  /**
   * The component calls this to fill VerifyOtp's injected fields after the instance exists.
   */
  void injectVerifyOtp(VerifyOtp verifyOtp);
}
