/*
 * Registers UsersRoleViewModel with Hilt under one lazy class key. BindsModule maps it as a
 * ViewModel, and KeyModule maps the same key to true.
 */
package com.alviria.ui.users_role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsersRoleViewModel_HiltModules {
  private UsersRoleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UsersRoleViewModel.class)
    public abstract ViewModel binds(UsersRoleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true, so whenever this module is installed the key map holds an entry
     * for UsersRoleViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UsersRoleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
