/*
 * Exposes KeyModule's true marker for ViewReportViewModel as a Dagger Factory<Boolean>. create()
 * returns one shared instance held in a nested holder class. get() boxes the plain boolean that
 * provide() returns from the module.
 */
package com.alviria.ui.report.view_report;

import dagger.internal.Factory;

public final class ViewReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewReportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ViewReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
