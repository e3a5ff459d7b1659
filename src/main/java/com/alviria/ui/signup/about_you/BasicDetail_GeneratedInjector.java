package com.alviria.ui.signup.about_you;

public interface BasicDetail_GeneratedInjector {
  /**
   * The component calls this to fill BasicDetail's injected fields after the instance exists.
   */
  void injectBasicDetail(BasicDetail basicDetail);
}
