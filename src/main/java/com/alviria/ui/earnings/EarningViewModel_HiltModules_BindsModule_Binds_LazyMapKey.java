package com.alviria.ui.earnings;

/**
 * Holds the class name used as the lazy map key of {@link EarningViewModel}.
 */
public final class EarningViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Equals the view model's full class name; renaming the class leaves it stale.
   */
  public static String lazyClassKeyName = "com.alviria.ui.earnings.EarningViewModel";

  static EarningViewModel keepFieldType;
}
