package com.alviria.ui.dispute.dispute_detail;

/**
 * Holds the class name used as the lazy map key of {@link DisputeDetailViewModel}.
 */
public final class DisputeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Equals the view model's full class name; renaming or moving the class leaves it stale.
   */
  public static String lazyClassKeyName = "com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel";

  static DisputeDetailViewModel keepFieldType;
}
