package com.alviria.ui.signup.about_you.address;

public interface BasicDetailAddress_GeneratedInjector {
  /**
   * The component calls this to fill BasicDetailAddress's injected fields after the instance exists.
   */
  void injectBasicDetailAddress(BasicDetailAddress basicDetailAddress);
}
