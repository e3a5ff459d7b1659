package com.alviria.ui.login;

public interface Login_GeneratedInjector {
  /**
   * The component calls this to fill Login's injected fields after the instance exists.
   */
  void injectLogin(Login login);
}
