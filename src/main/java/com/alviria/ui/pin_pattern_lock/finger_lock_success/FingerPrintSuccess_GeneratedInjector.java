package com.alviria.ui.pin_pattern_lock.finger_lock_success;

public interface FingerPrintSuccess_GeneratedInjector {
  /**
   * The component calls this to fill FingerPrintSuccess's injected fields after the instance exists.
   */
  void injectFingerPrintSuccess(FingerPrintSuccess fingerPrintSuccess);
}
