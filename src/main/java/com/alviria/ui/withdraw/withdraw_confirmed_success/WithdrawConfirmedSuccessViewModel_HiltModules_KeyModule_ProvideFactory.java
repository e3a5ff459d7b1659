/*
 * Adapts KeyModule.provide to Dagger's Factory interface for the Boolean map entry. get returns
 * the boxed result of provide, and create always returns the one instance held in InstanceHolder.
 */
package com.alviria.ui.withdraw.withdraw_confirmed_success;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawConfirmedSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WithdrawConfirmedSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static shortcut that needs no factory object; it always returns true because KeyModule.provide
  // does.
  public static boolean provide() {
    return WithdrawConfirmedSuccessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WithdrawConfirmedSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawConfirmedSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
