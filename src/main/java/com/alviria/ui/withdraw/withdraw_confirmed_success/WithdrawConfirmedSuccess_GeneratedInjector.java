package com.alviria.ui.withdraw.withdraw_confirmed_success;

public interface WithdrawConfirmedSuccess_GeneratedInjector {
  /**
   * The component calls this to fill WithdrawConfirmedSuccess's injected fields after the instance exists.
   */
  void injectWithdrawConfirmedSuccess(WithdrawConfirmedSuccess withdrawConfirmedSuccess);
}
