package com.alviria.ui.change_email_address;

public interface ChangeEmailAddress_GeneratedInjector {
  /**
   * The component calls this to fill ChangeEmailAddress's injected fields after the instance exists.
   */
  void injectChangeEmailAddress(ChangeEmailAddress changeEmailAddress);
}
