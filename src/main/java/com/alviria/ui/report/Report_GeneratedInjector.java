package com.alviria.ui.report;

public interface Report_GeneratedInjector {
  /**
   * The component calls this to fill Report's injected fields after the instance exists.
   */
  void injectReport(Report report);
}
