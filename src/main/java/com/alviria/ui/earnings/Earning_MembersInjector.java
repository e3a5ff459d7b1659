/*
 * Fills the myPreferences field of an Earning object that already exists, taking a MyPreferences
 * from the stored provider on each injectMembers call.
 */
package com.alviria.ui.earnings;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Earning_MembersInjector implements MembersInjector<Earning> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Earning_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<Earning> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new Earning_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(Earning instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. Code that already
   * holds a MyPreferences can call this static form without the provider.
   */
  public static void injectMyPreferences(Earning instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
