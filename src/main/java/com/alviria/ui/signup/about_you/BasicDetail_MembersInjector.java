/*
 * Assigns a MyPreferences to a BasicDetail object's field. injectMembers fetches the value from
 * the stored provider each time it runs, then uses the static setter, which callers can also
 * invoke directly.
 */
package com.alviria.ui.signup.about_you;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BasicDetail_MembersInjector implements MembersInjector<BasicDetail> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private BasicDetail_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(BasicDetail instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<BasicDetail> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new BasicDetail_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(BasicDetail instance, MyPreferences myPreferences) {
    // The field must be non-private and reachable from this package, and the value is stored
    // without any null check.
    instance.myPreferences = myPreferences;
  }
}
