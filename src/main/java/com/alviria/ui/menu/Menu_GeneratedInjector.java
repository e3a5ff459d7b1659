package com.alviria.ui.menu;

public interface Menu_GeneratedInjector {
  /**
   * The component calls this to fill Menu's injected fields after the instance exists.
   */
  void injectMenu(Menu menu);
}
