package com.alviria.ui.card_reader_connect_purchase;

/**
 * The lazy map key used by Hilt.
 */
public final class CardReaderConnectPurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the ViewModel's fully qualified name, or the key no longer matches its
   * class.
   */
  public static String lazyClassKeyName = "com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel";

  static CardReaderConnectPurchaseViewModel keepFieldType;
}
