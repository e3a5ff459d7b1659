package com.alviria.ui.forget_password;

/**
 * Holds the class name used as the lazy map key of {@link ForgetPasswordViewModel}.
 */
public final class ForgetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Equals the view model's full class name; renaming the class leaves it stale.
   */
  public static String lazyClassKeyName = "com.alviria.ui.forget_password.ForgetPasswordViewModel";

  static ForgetPasswordViewModel keepFieldType;
}
