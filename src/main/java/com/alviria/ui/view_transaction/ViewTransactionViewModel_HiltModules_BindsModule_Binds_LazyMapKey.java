/*
 * Holds the fully qualified class name used as the string key of the BindsModule map entry.
 */
package com.alviria.ui.view_transaction;

public final class ViewTransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.view_transaction.ViewTransactionViewModel";

  static ViewTransactionViewModel keepFieldType;
}
