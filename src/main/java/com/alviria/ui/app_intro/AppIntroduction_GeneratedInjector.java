package com.alviria.ui.app_intro;

public interface AppIntroduction_GeneratedInjector {
  /**
   * The component calls this to fill AppIntroduction's injected fields after the instance exists.
   */
  void injectAppIntroduction(AppIntroduction appIntroduction);
}
