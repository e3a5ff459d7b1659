/*
 * Holds the fully qualified view model class name used as the lazy key for KeyModule.
 */
package com.alviria.ui.card_payment;

public final class CardPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.card_payment.CardPaymentViewModel";

  /**
   * Declared with the view model type so this class refers to it.
   */
  static CardPaymentViewModel keepFieldType;
}
