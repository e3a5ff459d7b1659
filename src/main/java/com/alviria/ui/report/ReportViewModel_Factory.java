/*
 * Supplies ReportViewModel instances to Dagger through one shared factory. Each get() builds a
 * fresh view model, because its constructor takes no dependencies.
 */
package com.alviria.ui.report;

import dagger.internal.Factory;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  @Override
  public ReportViewModel get() {
    return newInstance();
  }

  public static ReportViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportViewModel newInstance() {
    return new ReportViewModel();
  }

  /**
   * The holder class is initialized on the first create() call, so the single INSTANCE is made
   * lazily.
   */
  private static final class InstanceHolder {
    static final ReportViewModel_Factory INSTANCE = new ReportViewModel_Factory();
  }
}
