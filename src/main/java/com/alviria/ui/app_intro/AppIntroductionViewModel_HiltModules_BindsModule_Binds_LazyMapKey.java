/*
 * Holds AppIntroductionViewModel's fully qualified class name, which must match that class
 * exactly.
 */
package com.alviria.ui.app_intro;

public final class AppIntroductionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppIntroductionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.app_intro.AppIntroductionViewModel";
}
