/*
 * Names ViewReportViewModel by string as the lazy class key of the KeyModule entry.
 */
package com.alviria.ui.report.view_report;

public final class ViewReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ViewReportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.report.view_report.ViewReportViewModel";
}
