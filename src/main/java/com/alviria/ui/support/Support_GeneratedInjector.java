package com.alviria.ui.support;

public interface Support_GeneratedInjector {
  /**
   * The component calls this to fill Support's injected fields after the instance exists.
   */
  void injectSupport(Support support);
}
