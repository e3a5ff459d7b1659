/*
 * Records, as a string, the class name behind BindsModule's lazy map key.
 */
package com.alviria.ui.common_webview;

public final class CommonWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommonWebViewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.common_webview.CommonWebViewViewModel";
}
