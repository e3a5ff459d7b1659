/*
 * Wraps KeyModule.provide as a Boolean Dagger factory. get forwards to the static provide, and
 * create hands out one shared instance from InstanceHolder.
 */
package com.alviria.ui.withdraw.withdraw_confirm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WithdrawConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WithdrawConfirmViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates the singleton once, on the first access to create.
  private static final class InstanceHolder {
    static final WithdrawConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
