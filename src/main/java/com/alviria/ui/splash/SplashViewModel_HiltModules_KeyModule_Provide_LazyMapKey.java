/*
 * String key naming SplashViewModel for KeyModule's entry; keepFieldType references the class.
 */
package com.alviria.ui.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.splash.SplashViewModel";
}
