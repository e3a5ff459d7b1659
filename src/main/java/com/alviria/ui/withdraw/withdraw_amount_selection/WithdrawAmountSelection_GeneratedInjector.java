package com.alviria.ui.withdraw.withdraw_amount_selection;

public interface WithdrawAmountSelection_GeneratedInjector {
  /**
   * The component calls this to fill WithdrawAmountSelection's injected fields after the instance exists.
   */
  void injectWithdrawAmountSelection(WithdrawAmountSelection withdrawAmountSelection);
}
