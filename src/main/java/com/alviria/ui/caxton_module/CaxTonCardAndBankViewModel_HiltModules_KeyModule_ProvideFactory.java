/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get and the static provide always
 * return true. The create method hands out one lazily built shared instance.
 */
package com.alviria.ui.caxton_module;

import dagger.internal.Factory;

public final class CaxTonCardAndBankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CaxTonCardAndBankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CaxTonCardAndBankViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CaxTonCardAndBankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaxTonCardAndBankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
