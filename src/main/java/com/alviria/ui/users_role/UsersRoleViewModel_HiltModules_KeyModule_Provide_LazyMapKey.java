/*
 * Holds the class name used as the lazy key of KeyModule's boolean entry.
 */
package com.alviria.ui.users_role;

public final class UsersRoleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.users_role.UsersRoleViewModel";

  static UsersRoleViewModel keepFieldType;
}
