/*
 * String key naming StatementsListViewModel for KeyModule's entry; keepFieldType references that
 * class by type.
 */
package com.alviria.ui.statements_list;

public final class StatementsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StatementsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.statements_list.StatementsListViewModel";
}
