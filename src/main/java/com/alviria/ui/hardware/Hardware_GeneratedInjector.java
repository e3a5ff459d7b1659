package com.alviria.ui.hardware;

public interface Hardware_GeneratedInjector {
  /**
   * The component calls this to fill Hardware's injected fields after the instance exists.
   */
  void injectHardware(Hardware hardware);
}
