package com.alviria.ui.bank_detail;

public interface BankDetail_GeneratedInjector {
  /**
   * The component calls this to fill BankDetail's injected fields after the instance exists.
   */
  void injectBankDetail(BankDetail bankDetail);
}
