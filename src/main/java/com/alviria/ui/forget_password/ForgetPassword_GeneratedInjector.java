package com.alviria.ui.forget_password;

public interface ForgetPassword_GeneratedInjector {
  /**
   * The component calls this to fill ForgetPassword's injected fields after the instance exists.
   */
  void injectForgetPassword(ForgetPassword forgetPassword);
}
