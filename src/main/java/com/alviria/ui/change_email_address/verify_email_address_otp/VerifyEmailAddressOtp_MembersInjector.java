/*
 * Sets the myPreferences field of a VerifyEmailAddressOtp instance. injectMembers asks the
 * provider for a value on each call and passes it to the static injectMyPreferences, which callers
 * can also use with a value they already have.
 */
package com.alviria.ui.change_email_address.verify_email_address_otp;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailAddressOtp_MembersInjector implements MembersInjector<VerifyEmailAddressOtp> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private VerifyEmailAddressOtp_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(VerifyEmailAddressOtp instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<VerifyEmailAddressOtp> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new VerifyEmailAddressOtp_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(VerifyEmailAddressOtp instance,
      MyPreferences myPreferences) {
    // The field is assigned directly, so it must stay accessible from this package.
    instance.myPreferences = myPreferences;
  }
}
