package com.alviria.ui.dispute;

public interface Dispute_GeneratedInjector {
  /**
   * The component calls this to fill Dispute's injected fields after the instance exists.
   */
  void injectDispute(Dispute dispute);
}
