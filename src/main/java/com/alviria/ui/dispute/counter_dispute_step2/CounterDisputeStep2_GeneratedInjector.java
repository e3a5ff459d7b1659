package com.alviria.ui.dispute.counter_dispute_step2;

public interface CounterDisputeStep2_GeneratedInjector {
  /**
   * The component calls this to fill CounterDisputeStep2's injected fields after the instance exists.
   */
  void injectCounterDisputeStep2(CounterDisputeStep2 counterDisputeStep2);
}
