/*
 * Exposes KeyModule's true marker for SelectBusinessViewModel as a Dagger Factory<Boolean>.
 * create() returns one shared instance held in a nested holder class. get() boxes the plain
 * boolean that provide() returns from the module.
 */
package com.alviria.ui.select_business;

import dagger.internal.Factory;

public final class SelectBusinessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectBusinessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectBusinessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectBusinessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectBusinessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
