/*
 * Supplies fresh CounterDisputeStep1ViewModel instances to Dagger. The view model takes no
 * dependencies, so one shared factory is enough, and get and newInstance both build a new object.
 */
package com.alviria.ui.dispute.counter_dispute_step1;

import dagger.internal.Factory;

public final class CounterDisputeStep1ViewModel_Factory implements Factory<CounterDisputeStep1ViewModel> {
  @Override
  public CounterDisputeStep1ViewModel get() {
    return newInstance();
  }

  public static CounterDisputeStep1ViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CounterDisputeStep1ViewModel newInstance() {
    return new CounterDisputeStep1ViewModel();
  }

  /**
   * Built once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    static final CounterDisputeStep1ViewModel_Factory INSTANCE = new CounterDisputeStep1ViewModel_Factory();
  }
}
