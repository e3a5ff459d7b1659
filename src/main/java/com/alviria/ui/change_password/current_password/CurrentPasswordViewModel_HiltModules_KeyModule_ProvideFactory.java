/*
 * Exposes the KeyModule marker through the Factory interface: get and provide both forward to
 * KeyModule.provide, and create always returns the same shared instance.
 */
package com.alviria.ui.change_password.current_password;

import dagger.internal.Factory;

public final class CurrentPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CurrentPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CurrentPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE only when create first loads this holder class, so the factory is
   * built lazily and once.
   */
  private static final class InstanceHolder {
    static final CurrentPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
