package com.alviria.ui.home;

public interface Home_GeneratedInjector {
  /**
   * The component calls this to fill Home's injected fields after the instance exists.
   */
  void injectHome(Home home);
}
