package com.alviria.ui.report.view_report;

public interface ViewReport_GeneratedInjector {
  /**
   * The component calls this to fill ViewReport's injected fields after the instance exists.
   */
  void injectViewReport(ViewReport viewReport);
}
