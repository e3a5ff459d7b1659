/*
 * Builds a new PinViewModel on every get, since the view model takes no dependencies, while create
 * always returns the one shared factory.
 */
package com.alviria.ui.pin_pattern_lock.pin;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinViewModel_Factory implements Factory<PinViewModel> {
  @Override
  public PinViewModel get() {
    return newInstance();
  }

  public static PinViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinViewModel newInstance() {
    return new PinViewModel();
  }

  // Lazy holder, so the shared factory is built only when create first runs.
  private static final class InstanceHolder {
    static final PinViewModel_Factory INSTANCE = new PinViewModel_Factory();
  }
}
