/*
 * Creates SupportViewModel instances for Dagger. create returns one shared factory from a lazy
 * holder, and get calls newInstance, which builds a new view model each time.
 */
package com.alviria.ui.support;

import dagger.internal.Factory;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  @Override
  public SupportViewModel get() {
    return newInstance();
  }

  public static SupportViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportViewModel newInstance() {
    return new SupportViewModel();
  }

  private static final class InstanceHolder {
    static final SupportViewModel_Factory INSTANCE = new SupportViewModel_Factory();
  }
}
