/*
 * Fills the myPreferences field of a CurrentPassword object: create stores a MyPreferences
 * provider, and injectMembers takes one value from it and passes it to injectMyPreferences, which
 * writes the field.
 */
package com.alviria.ui.change_password.current_password;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CurrentPassword_MembersInjector implements MembersInjector<CurrentPassword> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private CurrentPassword_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(CurrentPassword instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<CurrentPassword> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new CurrentPassword_MembersInjector(myPreferencesProvider);
  }

  /**
   * The field is written directly with no null check, so it must stay non-private in
   * CurrentPassword, and any code reading it must run after injection has finished.
   */
  public static void injectMyPreferences(CurrentPassword instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
