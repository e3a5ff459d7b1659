/*
 * Creates UsersRoleViewModel instances for Dagger. create returns one shared, lazily built
 * factory, and each get builds a new view model with the no-argument constructor.
 */
package com.alviria.ui.users_role;

import dagger.internal.Factory;

public final class UsersRoleViewModel_Factory implements Factory<UsersRoleViewModel> {
  @Override
  public UsersRoleViewModel get() {
    return newInstance();
  }

  public static UsersRoleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UsersRoleViewModel newInstance() {
    return new UsersRoleViewModel();
  }

  private static final class InstanceHolder {
    static final UsersRoleViewModel_Factory INSTANCE = new UsersRoleViewModel_Factory();
  }
}
