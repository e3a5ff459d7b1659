package com.alviria.ui.card_reader_connect_purchase;

/**
 * The lazy map key used by Hilt.
 */
public final class CardReaderConnectPurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified class name, because the map entry is keyed by this string.
   */
  public static String lazyClassKeyName = "com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel";

  /**
   * Never assigned; only its declared type matters.
   */
  static CardReaderConnectPurchaseViewModel keepFieldType;
}
