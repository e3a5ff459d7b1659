package com.alviria.ui.signup.signup_success;

public interface SignUpSuccess_GeneratedInjector {
  /**
   * The component calls this to fill SignUpSuccess's injected fields after the instance exists.
   */
  void injectSignUpSuccess(SignUpSuccess signUpSuccess);
}
