/*
 * Names the view model's class as a string, the key form used by KeyModule's map entry.
 */
package com.alviria.ui.dispute.counter_dispute_step1;

public final class CounterDisputeStep1ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CounterDisputeStep1ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel";
}
