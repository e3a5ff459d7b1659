/*
 * Supplies WithdrawAmountSelectionViewModel to Dagger through one shared factory object. get calls
 * newInstance, which runs the no-argument constructor, so every get returns a new view model while
 * create always returns the same factory.
 */
package com.alviria.ui.withdraw.withdraw_amount_selection;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawAmountSelectionViewModel_Factory implements Factory<WithdrawAmountSelectionViewModel> {
  @Override
  public WithdrawAmountSelectionViewModel get() {
    return newInstance();
  }

  public static WithdrawAmountSelectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WithdrawAmountSelectionViewModel newInstance() {
    return new WithdrawAmountSelectionViewModel();
  }

  // Nested holder delays building the factory until create first reads INSTANCE, and the JVM
  // initializes it once even when first calls race.
  private static final class InstanceHolder {
    static final WithdrawAmountSelectionViewModel_Factory INSTANCE = new WithdrawAmountSelectionViewModel_Factory();
  }
}
