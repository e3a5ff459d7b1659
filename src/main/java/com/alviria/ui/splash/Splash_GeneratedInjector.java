package com.alviria.ui.splash;

public interface Splash_GeneratedInjector {
  /**
   * The component calls this to fill Splash's injected fields after the instance exists.
   */
  void injectSplash(Splash splash);
}
