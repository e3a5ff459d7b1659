package com.alviria.ui.send_receipt;

public interface SendReceiptFragment_GeneratedInjector {
  /**
   * The component calls this to fill SendReceiptFragment's injected fields after the instance exists.
   */
  void injectSendReceiptFragment(SendReceiptFragment sendReceiptFragment);
}
