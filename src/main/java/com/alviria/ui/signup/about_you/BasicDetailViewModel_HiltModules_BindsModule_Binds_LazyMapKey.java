/*
 * Holds the BasicDetailViewModel class name used as the lazy key for the binds-module map entry.
 */
package com.alviria.ui.signup.about_you;

public final class BasicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.signup.about_you.BasicDetailViewModel";

  static BasicDetailViewModel keepFieldType;
}
