package com.alviria.ui.activity;

public interface Activities_GeneratedInjector {
  /**
   * The component calls this to fill Activities's injected fields after the instance exists.
   */
  void injectActivities(Activities activities);
}
