package com.alviria.ui.base;

public interface MainActivity_GeneratedInjector {
  /**
   * The component calls this to fill MainActivity's injected fields after the instance exists.
   */
  void injectMainActivity(MainActivity mainActivity);
}
