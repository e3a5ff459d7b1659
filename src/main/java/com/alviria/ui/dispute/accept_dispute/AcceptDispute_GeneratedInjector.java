package com.alviria.ui.dispute.accept_dispute;

public interface AcceptDispute_GeneratedInjector {
  /**
   * The component calls this to fill AcceptDispute's injected fields after the instance exists.
   */
  void injectAcceptDispute(AcceptDispute acceptDispute);
}
