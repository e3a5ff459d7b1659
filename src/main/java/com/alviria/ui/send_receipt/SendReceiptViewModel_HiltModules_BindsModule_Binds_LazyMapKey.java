/*
 * Names SendReceiptViewModel by string so the BindsModule map key stays lazy.
 */
package com.alviria.ui.send_receipt;

public final class SendReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SendReceiptViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.send_receipt.SendReceiptViewModel";
}
