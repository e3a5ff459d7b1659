/*
 * Supplies WithdrawConfirmedSuccessViewModel to Dagger through a single shared factory. get
 * delegates to newInstance, which calls the no-argument constructor, so every request yields a
 * fresh view model.
 */
package com.alviria.ui.withdraw.withdraw_confirmed_success;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawConfirmedSuccessViewModel_Factory implements Factory<WithdrawConfirmedSuccessViewModel> {
  @Override
  public WithdrawConfirmedSuccessViewModel get() {
    return newInstance();
  }

  public static WithdrawConfirmedSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WithdrawConfirmedSuccessViewModel newInstance() {
    return new WithdrawConfirmedSuccessViewModel();
  }

  // Lazy holder: INSTANCE is built once, when create first touches this class.
  private static final class InstanceHolder {
    static final WithdrawConfirmedSuccessViewModel_Factory INSTANCE = new WithdrawConfirmedSuccessViewModel_Factory();
  }
}
