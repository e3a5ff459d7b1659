/*
 * Assigns the myPreferences field of an already built Identification, taking the value from a
 * MyPreferences provider. create wraps the provider, and injectMembers pulls a value and passes it
 * to injectMyPreferences, the single place that writes the field.
 */
package com.alviria.ui.signup.identification;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Identification_MembersInjector implements MembersInjector<Identification> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Identification_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Identification instance) {
    // The provider is asked anew on every call.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Identification> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new Identification_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Identification instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
