package com.alviria.ui.signup.identification;

public interface Identification_GeneratedInjector {
  /**
   * The component calls this to fill Identification's injected fields after the instance exists.
   */
  void injectIdentification(Identification identification);
}
