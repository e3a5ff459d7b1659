package com.alviria.ui.signup.connect_account;

public interface ConnectStripeAccount_GeneratedInjector {
  /**
   * The component calls this to fill ConnectStripeAccount's injected fields after the instance exists.
   */
  void injectConnectStripeAccount(ConnectStripeAccount connectStripeAccount);
}
