/*
 * Holds the class name used as the lazy key of the BindsModule entry.
 */
package com.alviria.ui.users_role;

public final class UsersRoleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.users_role.UsersRoleViewModel";

  static UsersRoleViewModel keepFieldType;
}
