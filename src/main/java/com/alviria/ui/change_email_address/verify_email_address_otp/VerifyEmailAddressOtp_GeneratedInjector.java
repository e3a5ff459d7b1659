package com.alviria.ui.change_email_address.verify_email_address_otp;

public interface VerifyEmailAddressOtp_GeneratedInjector {
  /**
   * The component calls this to fill VerifyEmailAddressOtp's injected fields after the instance exists.
   */
  void injectVerifyEmailAddressOtp(VerifyEmailAddressOtp verifyEmailAddressOtp);
}
