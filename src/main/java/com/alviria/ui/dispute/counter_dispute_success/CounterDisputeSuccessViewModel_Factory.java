/*
 * Supplies fresh CounterDisputeSuccessViewModel instances to Dagger. The view model takes no
 * dependencies, so one shared factory is enough, and get and newInstance both build a new object.
 */
package com.alviria.ui.dispute.counter_dispute_success;

import dagger.internal.Factory;

public final class CounterDisputeSuccessViewModel_Factory implements Factory<CounterDisputeSuccessViewModel> {
  @Override
  public CounterDisputeSuccessViewModel get() {
    return newInstance();
  }

  public static CounterDisputeSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CounterDisputeSuccessViewModel newInstance() {
    return new CounterDisputeSuccessViewModel();
  }

  /**
   * Built once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    static final CounterDisputeSuccessViewModel_Factory INSTANCE = new CounterDisputeSuccessViewModel_Factory();
  }
}
