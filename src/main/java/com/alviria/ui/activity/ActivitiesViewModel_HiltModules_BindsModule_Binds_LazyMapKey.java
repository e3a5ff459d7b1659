/*
 * Records ActivitiesViewModel's fully qualified class name; it must match that class exactly.
 */
package com.alviria.ui.activity;

public final class ActivitiesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ActivitiesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.activity.ActivitiesViewModel";
}
