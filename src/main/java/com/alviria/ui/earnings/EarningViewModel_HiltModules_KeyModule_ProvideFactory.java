/*
 * Gives Dagger the Boolean marker for EarningViewModel's key by delegating to KeyModule.provide,
 * and create returns a single shared factory object.
 */
package com.alviria.ui.earnings;

import dagger.internal.Factory;

public final class EarningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EarningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EarningViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created lazily, once, on the first create call.
   */
  private static final class InstanceHolder {
    static final EarningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
