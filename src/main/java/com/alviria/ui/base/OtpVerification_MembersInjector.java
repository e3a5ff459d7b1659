/*
 * Fills the myPreferences field of an OtpVerification. Create wraps a MyPreferences provider;
 * injectMembers fetches a value from it on each call and passes it to injectMyPreferences, which
 * assigns it.
 */
package com.alviria.ui.base;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OtpVerification_MembersInjector implements MembersInjector<OtpVerification> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private OtpVerification_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(OtpVerification instance) {
    // The field holds nothing from this injector before this call, so anything reading
    // myPreferences must run afterwards.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<OtpVerification> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new OtpVerification_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(OtpVerification instance, MyPreferences myPreferences) {
    // Direct write, so the field must be non-private and in this package's reach.
    instance.myPreferences = myPreferences;
  }
}
