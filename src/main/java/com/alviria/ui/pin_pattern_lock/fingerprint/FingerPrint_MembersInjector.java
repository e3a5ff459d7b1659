/*
 * Sets the myPreferences field on a FingerPrint object from a MyPreferences provider;
 * injectMembers() pulls one value per call and passes it to the static injectMyPreferences(),
 * which assigns the field directly.
 */
package com.alviria.ui.pin_pattern_lock.fingerprint;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FingerPrint_MembersInjector implements MembersInjector<FingerPrint> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private FingerPrint_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(FingerPrint instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<FingerPrint> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new FingerPrint_MembersInjector(myPreferencesProvider);
  }

  /**
   * Writes the field directly, so it has to stay non-private and visible in this package.
   */
  public static void injectMyPreferences(FingerPrint instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
