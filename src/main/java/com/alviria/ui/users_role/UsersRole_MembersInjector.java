/*
 * Sets the myPreferences field of an already constructed UsersRole. injectMembers asks the stored
 * provider for a MyPreferences on each call and passes it to the static injectMyPreferences, which
 * writes the field.
 */
package com.alviria.ui.users_role;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UsersRole_MembersInjector implements MembersInjector<UsersRole> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private UsersRole_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(UsersRole instance) {
    // The provider is read at injection time, not when the injector is created, so its scope
    // decides whether instances share one MyPreferences.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<UsersRole> create(Provider<MyPreferences> myPreferencesProvider) {
    return new UsersRole_MembersInjector(myPreferencesProvider);
  }

  /**
   * Writes the field directly, so UsersRole.myPreferences must stay reachable from this package.
   */
  public static void injectMyPreferences(UsersRole instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
