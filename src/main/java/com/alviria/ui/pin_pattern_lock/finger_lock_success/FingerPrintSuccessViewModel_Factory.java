/*
 * Gives Dagger FingerPrintSuccessViewModel objects; get() goes through the static newInstance(),
 * so each request builds a fresh view model with no constructor arguments.
 */
package com.alviria.ui.pin_pattern_lock.finger_lock_success;

import dagger.internal.Factory;

public final class FingerPrintSuccessViewModel_Factory implements Factory<FingerPrintSuccessViewModel> {
  @Override
  public FingerPrintSuccessViewModel get() {
    return newInstance();
  }

  public static FingerPrintSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FingerPrintSuccessViewModel newInstance() {
    return new FingerPrintSuccessViewModel();
  }

  /**
   * The shared factory is created when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    static final FingerPrintSuccessViewModel_Factory INSTANCE = new FingerPrintSuccessViewModel_Factory();
  }
}
