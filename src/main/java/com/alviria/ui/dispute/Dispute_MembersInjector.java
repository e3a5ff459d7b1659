/*
 * Fills in the myPreferences field of a Dispute object that already exists. injectMembers asks the
 * stored provider for a MyPreferences and passes it to injectMyPreferences, which assigns the
 * field.
 */
package com.alviria.ui.dispute;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Dispute_MembersInjector implements MembersInjector<Dispute> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Dispute_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Dispute instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Dispute> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new Dispute_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Dispute instance, MyPreferences myPreferences) {
    // This writes the field directly, so myPreferences must not be private; it has to be visible
    // from this package.
    instance.myPreferences = myPreferences;
  }
}
