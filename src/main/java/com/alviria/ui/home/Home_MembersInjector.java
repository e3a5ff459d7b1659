/*
 * Injects a MyPreferences value into a Home object's myPreferences field. The create method wraps
 * the provider, and injectMembers pulls one value from it per call and hands it to
 * injectMyPreferences.
 */
package com.alviria.ui.home;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Home_MembersInjector implements MembersInjector<Home> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Home_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Home instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Home> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Home_MembersInjector(myPreferencesProvider);
  }

  /**
   * Assigns the field directly, so Home.myPreferences must stay visible to this package; making it
   * private would stop this line from compiling.
   */
  public static void injectMyPreferences(Home instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
