package com.alviria.ui.account;

public interface Account_GeneratedInjector {
  /**
   * The component calls this to fill Account's injected fields after the instance exists.
   */
  void injectAccount(Account account);
}
