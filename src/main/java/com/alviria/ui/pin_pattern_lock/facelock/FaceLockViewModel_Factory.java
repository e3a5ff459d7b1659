/*
 * Supplies FaceLockViewModel objects to Dagger; get() calls newInstance(), which builds a new view
 * model each time with no dependencies.
 */
package com.alviria.ui.pin_pattern_lock.facelock;

import dagger.internal.Factory;

public final class FaceLockViewModel_Factory implements Factory<FaceLockViewModel> {
  @Override
  public FaceLockViewModel get() {
    return newInstance();
  }

  public static FaceLockViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceLockViewModel newInstance() {
    return new FaceLockViewModel();
  }

  /**
   * Builds the single shared factory when create() first loads this class.
   */
  private static final class InstanceHolder {
    static final FaceLockViewModel_Factory INSTANCE = new FaceLockViewModel_Factory();
  }
}
