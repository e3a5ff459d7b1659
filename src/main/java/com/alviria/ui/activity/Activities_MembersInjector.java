/*
 * Sets the myPreferences field of an Activities object that is already constructed, using a
 * MyPreferences provider that is queried anew on each injectMembers call.
 */
package com.alviria.ui.activity;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Activities_MembersInjector implements MembersInjector<Activities> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Activities_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Activities instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Activities> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Activities_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Activities instance, MyPreferences myPreferences) {
    // Writes the field directly, so it must be non-private; until this runs, the field keeps
    // whatever value Activities gave it.
    instance.myPreferences = myPreferences;
  }
}
