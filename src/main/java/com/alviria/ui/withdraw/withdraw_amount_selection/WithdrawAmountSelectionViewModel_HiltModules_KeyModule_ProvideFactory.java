/*
 * Exposes KeyModule.provide as a Dagger factory for the Boolean map entry. get boxes the result of
 * provide, and create returns one shared instance held in InstanceHolder.
 */
package com.alviria.ui.withdraw.withdraw_amount_selection;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawAmountSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WithdrawAmountSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static route to the value that needs no factory object; it yields true because
  // KeyModule.provide returns that constant.
  public static boolean provide() {
    return WithdrawAmountSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WithdrawAmountSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawAmountSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
