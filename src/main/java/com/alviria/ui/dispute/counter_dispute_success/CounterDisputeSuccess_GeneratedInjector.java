package com.alviria.ui.dispute.counter_dispute_success;

public interface CounterDisputeSuccess_GeneratedInjector {
  /**
   * The component calls this to fill CounterDisputeSuccess's injected fields after the instance exists.
   */
  void injectCounterDisputeSuccess(CounterDisputeSuccess counterDisputeSuccess);
}
