/*
 * Serves KeyModule's constant true as a Factory of Boolean. The create method returns one shared
 * instance held in a nested holder class. The get and provide methods both delegate to
 * KeyModule.provide, and get boxes the primitive result.
 */
package com.alviria.ui.hardware;

import dagger.internal.Factory;

public final class HardwareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HardwareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HardwareViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HardwareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HardwareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
