package com.alviria.ui.forget_password;

public interface SendEmailOtp_GeneratedInjector {
  /**
   * The component calls this to fill SendEmailOtp's injected fields after the instance exists.
   */
  void injectSendEmailOtp(SendEmailOtp sendEmailOtp);
}
