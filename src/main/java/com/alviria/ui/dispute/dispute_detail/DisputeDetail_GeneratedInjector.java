package com.alviria.ui.dispute.dispute_detail;

public interface DisputeDetail_GeneratedInjector {
  /**
   * The component calls this to fill DisputeDetail's injected fields after the instance exists.
   */
  void injectDisputeDetail(DisputeDetail disputeDetail);
}
