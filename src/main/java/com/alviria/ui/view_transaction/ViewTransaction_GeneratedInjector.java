package com.alviria.ui.view_transaction;

public interface ViewTransaction_GeneratedInjector {
  /**
   * The component calls this to fill ViewTransaction's injected fields after the instance exists.
   */
  void injectViewTransaction(ViewTransaction viewTransaction);
}
