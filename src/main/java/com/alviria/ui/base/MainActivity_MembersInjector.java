/*
 * Fills the myPreferences field of a MainActivity. Create wraps a MyPreferences provider;
 * injectMembers fetches a value from it on each call and passes it to injectMyPreferences, which
 * assigns the field.
 */
package com.alviria.ui.base;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private MainActivity_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields stay unset until this runs, so code that reads myPreferences must come after
    // injection.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new MainActivity_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(MainActivity instance, MyPreferences myPreferences) {
    // Plain assignment; the field must not be private in MainActivity.
    instance.myPreferences = myPreferences;
  }
}
