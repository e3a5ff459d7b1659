package com.alviria.ui.setting;

public interface Setting_GeneratedInjector {
  /**
   * The component calls this to fill Setting's injected fields after the instance exists.
   */
  void injectSetting(Setting setting);
}
