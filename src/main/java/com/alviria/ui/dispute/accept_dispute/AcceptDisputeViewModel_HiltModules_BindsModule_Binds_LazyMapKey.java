/*
 * Records, as a string, the class name behind BindsModule's lazy map key.
 */
package com.alviria.ui.dispute.accept_dispute;

public final class AcceptDisputeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AcceptDisputeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel";
}
