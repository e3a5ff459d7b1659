/*
 * Exposes KeyModule.provide as a shared Dagger Factory<Boolean>. get boxes the result, which is
 * always true, into the value Dagger stores for UsersRoleViewModel.
 */
package com.alviria.ui.users_role;

import dagger.internal.Factory;

public final class UsersRoleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UsersRoleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UsersRoleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's class initialization builds INSTANCE once, when create first reads it.
   */
  private static final class InstanceHolder {
    static final UsersRoleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsersRoleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
