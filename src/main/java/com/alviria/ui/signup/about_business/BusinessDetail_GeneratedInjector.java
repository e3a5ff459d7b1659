package com.alviria.ui.signup.about_business;

public interface BusinessDetail_GeneratedInjector {
  /**
   * The component calls this to fill BusinessDetail's injected fields after the instance exists.
   */
  void injectBusinessDetail(BusinessDetail businessDetail);
}
