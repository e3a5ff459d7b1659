package com.alviria.ui.success_page_common;

public interface SuccessPageCommon_GeneratedInjector {
  /**
   * The component calls this to fill SuccessPageCommon's injected fields after the instance exists.
   */
  void injectSuccessPageCommon(SuccessPageCommon successPageCommon);
}
