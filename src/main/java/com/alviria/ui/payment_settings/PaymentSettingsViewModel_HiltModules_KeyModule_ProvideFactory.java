/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean; create returns one shared instance, and
 * get boxes the true that provide returns.
 */
package com.alviria.ui.payment_settings;

import dagger.internal.Factory;

public final class PaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first call to create, so the single instance is built lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    static final PaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
