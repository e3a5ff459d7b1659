package com.alviria.ui.change_home_address;

public interface ChangeAddress_GeneratedInjector {
  /**
   * The component calls this to fill ChangeAddress's injected fields after the instance exists.
   */
  void injectChangeAddress(ChangeAddress changeAddress);
}
