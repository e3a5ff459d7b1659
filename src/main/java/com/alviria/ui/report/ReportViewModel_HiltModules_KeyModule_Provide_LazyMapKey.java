/*
 * Names ReportViewModel by string as the lazy class key of the KeyModule entry.
 */
package com.alviria.ui.report;

public final class ReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.report.ReportViewModel";
}
