package com.alviria.ui.change_number;

public interface ChangeNumber_GeneratedInjector {
  /**
   * The component calls this to fill ChangeNumber's injected fields after the instance exists.
   */
  void injectChangeNumber(ChangeNumber changeNumber);
}
