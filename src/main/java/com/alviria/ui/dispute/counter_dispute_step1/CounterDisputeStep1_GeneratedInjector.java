package com.alviria.ui.dispute.counter_dispute_step1;

public interface CounterDisputeStep1_GeneratedInjector {
  /**
   * The component calls this to fill CounterDisputeStep1's injected fields after the instance exists.
   */
  void injectCounterDisputeStep1(CounterDisputeStep1 counterDisputeStep1);
}
