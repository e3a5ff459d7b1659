/*
 * Names the view model's class as a string, the key form used by KeyModule's map entry.
 */
package com.alviria.ui.dispute.counter_dispute_step2;

public final class CounterDisputeStep2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CounterDisputeStep2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel";
}
