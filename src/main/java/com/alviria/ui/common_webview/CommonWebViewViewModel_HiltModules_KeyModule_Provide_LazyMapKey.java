/*
 * Records, as a string, the class name behind KeyModule's lazy map key.
 */
package com.alviria.ui.common_webview;

public final class CommonWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommonWebViewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.common_webview.CommonWebViewViewModel";
}
