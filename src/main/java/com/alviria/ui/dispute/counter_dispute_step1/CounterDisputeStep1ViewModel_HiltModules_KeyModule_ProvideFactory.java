/*
 * Exposes KeyModule's constant true flag as a Dagger Factory<Boolean>. Both get and the static
 * provide delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.alviria.ui.dispute.counter_dispute_step1;

import dagger.internal.Factory;

public final class CounterDisputeStep1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CounterDisputeStep1ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CounterDisputeStep1ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, on the first call to create.
   */
  private static final class InstanceHolder {
    static final CounterDisputeStep1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounterDisputeStep1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
