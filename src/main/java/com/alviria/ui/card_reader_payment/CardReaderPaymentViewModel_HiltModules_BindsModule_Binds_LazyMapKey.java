package com.alviria.ui.card_reader_payment;

/**
 * The lazy map key used by Hilt.
 */
public final class CardReaderPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the ViewModel's fully qualified name, since lookups use this string.
   */
  public static String lazyClassKeyName = "com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel";

  /**
   * Only the declared type matters; the field is never set.
   */
  static CardReaderPaymentViewModel keepFieldType;
}
