/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create always returns one shared instance, and
 * the nested holder class creates that instance only when it is first accessed.
 */
package com.alviria.ui.signup.about_you;

import dagger.internal.Factory;

public final class BasicDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true returned by provide is autoboxed to Boolean here.
    return provide();
  }

  public static BasicDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BasicDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BasicDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BasicDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
