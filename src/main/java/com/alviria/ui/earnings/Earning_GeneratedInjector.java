package com.alviria.ui.earnings;

public interface Earning_GeneratedInjector {
  /**
   * The component calls this to fill Earning's injected fields after the instance exists.
   */
  void injectEarning(Earning earning);
}
