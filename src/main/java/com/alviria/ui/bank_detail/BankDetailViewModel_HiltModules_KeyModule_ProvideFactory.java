/*
 * Supplies KeyModule's constant true to Dagger. Create always returns one shared instance, and get
 * delegates to provide, which forwards to KeyModule.
 */
package com.alviria.ui.bank_detail;

import dagger.internal.Factory;

public final class BankDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is built once, when create is
   * first called.
   */
  private static final class InstanceHolder {
    static final BankDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
