package com.alviria.ui.change_password.current_password;

public interface CurrentPassword_GeneratedInjector {
  /**
   * The component calls this to fill CurrentPassword's injected fields after the instance exists.
   */
  void injectCurrentPassword(CurrentPassword currentPassword);
}
