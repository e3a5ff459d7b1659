/*
 * String class key for QRCodeViewModel's BindsModule map entry.
 */
package com.alviria.ui.qr_code;

public final class QRCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.qr_code.QRCodeViewModel";

  static QRCodeViewModel keepFieldType;
}
