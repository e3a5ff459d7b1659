package com.alviria.ui.pin_pattern_lock.pin;

public interface Pin_GeneratedInjector {
  /**
   * The component calls this to fill Pin's injected fields after the instance exists.
   */
  void injectPin(Pin pin);
}
