/*
 * Names the view model's class as a string, the key form used by KeyModule's map entry.
 */
package com.alviria.ui.dispute.counter_dispute_success;

public final class CounterDisputeSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CounterDisputeSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel";
}
