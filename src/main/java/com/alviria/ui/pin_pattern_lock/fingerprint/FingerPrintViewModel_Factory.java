/*
 * Provides FingerPrintViewModel objects to Dagger; get() and newInstance() both build a new view
 * model per call, since its constructor takes nothing.
 */
package com.alviria.ui.pin_pattern_lock.fingerprint;

import dagger.internal.Factory;

public final class FingerPrintViewModel_Factory implements Factory<FingerPrintViewModel> {
  @Override
  public FingerPrintViewModel get() {
    return newInstance();
  }

  public static FingerPrintViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FingerPrintViewModel newInstance() {
    return new FingerPrintViewModel();
  }

  /**
   * Loaded on the first create() call, creating the shared factory once.
   */
  private static final class InstanceHolder {
    static final FingerPrintViewModel_Factory INSTANCE = new FingerPrintViewModel_Factory();
  }
}
