/*
 * Supplies the KeyModule marker through the Factory interface: get and provide both delegate to
 * KeyModule.provide, and create hands back one shared instance.
 */
package com.alviria.ui.change_number;

import dagger.internal.Factory;

public final class ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeNumberViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this holder class, so it is built
   * lazily and once.
   */
  private static final class InstanceHolder {
    static final ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
