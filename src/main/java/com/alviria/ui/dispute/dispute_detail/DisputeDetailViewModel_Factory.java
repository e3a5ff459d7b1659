/*
 * Supplies fresh DisputeDetailViewModel instances to Dagger on each get call, and because the view
 * model takes no arguments, one shared factory serves every caller.
 */
package com.alviria.ui.dispute.dispute_detail;

import dagger.internal.Factory;

public final class DisputeDetailViewModel_Factory implements Factory<DisputeDetailViewModel> {
  @Override
  public DisputeDetailViewModel get() {
    return newInstance();
  }

  public static DisputeDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisputeDetailViewModel newInstance() {
    return new DisputeDetailViewModel();
  }

  /**
   * The JVM builds INSTANCE once, on the first create call, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final DisputeDetailViewModel_Factory INSTANCE = new DisputeDetailViewModel_Factory();
  }
}
