package com.alviria.ui.select_business;

public interface SelectBusiness_GeneratedInjector {
  /**
   * The component calls this to fill SelectBusiness's injected fields after the instance exists.
   */
  void injectSelectBusiness(SelectBusiness selectBusiness);
}
