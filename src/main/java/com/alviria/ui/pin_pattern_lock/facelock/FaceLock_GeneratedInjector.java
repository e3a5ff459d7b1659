package com.alviria.ui.pin_pattern_lock.facelock;

public interface FaceLock_GeneratedInjector {
  /**
   * The component calls this to fill FaceLock's injected fields after the instance exists.
   */
  void injectFaceLock(FaceLock faceLock);
}
