package com.alviria.ui.card_reader_payment;

/**
 * The lazy map key used by Hilt.
 */
public final class CardReaderPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of CardReaderPaymentViewModel.
   */
  public static String lazyClassKeyName = "com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel";

  static CardReaderPaymentViewModel keepFieldType;
}
