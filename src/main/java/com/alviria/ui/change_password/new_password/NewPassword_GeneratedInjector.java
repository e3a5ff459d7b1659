package com.alviria.ui.change_password.new_password;

public interface NewPassword_GeneratedInjector {
  /**
   * The component calls this to fill NewPassword's injected fields after the instance exists.
   */
  void injectNewPassword(NewPassword newPassword);
}
