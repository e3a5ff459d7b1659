package com.alviria.ui.withdraw.withdraw_confirm;

public interface WithdrawConfirm_GeneratedInjector {
  /**
   * The component calls this to fill WithdrawConfirm's injected fields after the instance exists.
   */
  void injectWithdrawConfirm(WithdrawConfirm withdrawConfirm);
}
