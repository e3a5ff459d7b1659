/*
 * Supplies SuccessPageCommonViewModel instances to Dagger. One factory object is shared, and every
 * get or newInstance call runs the no-argument constructor, so each call returns a new view model.
 */
package com.alviria.ui.success_page_common;

import dagger.internal.Factory;

public final class SuccessPageCommonViewModel_Factory implements Factory<SuccessPageCommonViewModel> {
  @Override
  public SuccessPageCommonViewModel get() {
    return newInstance();
  }

  public static SuccessPageCommonViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuccessPageCommonViewModel newInstance() {
    return new SuccessPageCommonViewModel();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the shared factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final SuccessPageCommonViewModel_Factory INSTANCE = new SuccessPageCommonViewModel_Factory();
  }
}
