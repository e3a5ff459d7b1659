/*
 * Supplies HardwareViewModel objects through Dagger's Factory interface. The create method hands
 * out one shared factory held in a nested holder class, and each get call builds a new view model
 * through newInstance.
 */
package com.alviria.ui.hardware;

import dagger.internal.Factory;

public final class HardwareViewModel_Factory implements Factory<HardwareViewModel> {
  @Override
  public HardwareViewModel get() {
    return newInstance();
  }

  public static HardwareViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HardwareViewModel newInstance() {
    return new HardwareViewModel();
  }

  private static final class InstanceHolder {
    static final HardwareViewModel_Factory INSTANCE = new HardwareViewModel_Factory();
  }
}
