/*
 * Records the class name behind BindsModule's lazy map key as a string.
 */
package com.alviria.ui.dispute;

public final class DisputeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DisputeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.dispute.DisputeViewModel";
}
