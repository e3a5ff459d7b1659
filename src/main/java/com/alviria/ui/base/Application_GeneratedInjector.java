package com.alviria.ui.base;

public interface Application_GeneratedInjector {
  /**
   * The component calls this to fill Application's injected fields after the instance exists.
   */
  void injectApplication(Application application);
}
