/*
 * String class key for QRCodeViewModel's KeyModule map entry.
 */
package com.alviria.ui.qr_code;

public final class QRCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.qr_code.QRCodeViewModel";

  static QRCodeViewModel keepFieldType;
}
