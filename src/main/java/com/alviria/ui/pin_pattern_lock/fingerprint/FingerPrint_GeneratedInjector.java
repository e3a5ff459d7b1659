package com.alviria.ui.pin_pattern_lock.fingerprint;

public interface FingerPrint_GeneratedInjector {
  /**
   * The component calls this to fill FingerPrint's injected fields after the instance exists.
   */
  void injectFingerPrint(FingerPrint fingerPrint);
}
