/*
 * Writes a MyPreferences value into the myPreferences field of a VerifyOtp that was created
 * elsewhere. create keeps the provider, and every injectMembers call fetches from it before
 * passing the value to injectMyPreferences, which does the assignment and accepts any value given.
 */
package com.alviria.ui.signup.verify_otp;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyOtp_MembersInjector implements MembersInjector<VerifyOtp> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private VerifyOtp_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(VerifyOtp instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<VerifyOtp> create(Provider<MyPreferences> myPreferencesProvider) {
    return new VerifyOtp_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(VerifyOtp instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
