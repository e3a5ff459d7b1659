/*
 * Records, as a string, the class name behind KeyModule's lazy map key.
 */
package com.alviria.ui.dispute.accept_dispute;

public final class AcceptDisputeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AcceptDisputeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel";
}
