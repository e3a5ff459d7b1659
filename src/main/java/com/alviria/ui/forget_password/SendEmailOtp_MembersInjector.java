/*
 * Sets the myPreferences field of an existing SendEmailOtp object, pulling a MyPreferences from
 * the stored provider on every injectMembers call, so scoping is left to the provider.
 */
package com.alviria.ui.forget_password;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SendEmailOtp_MembersInjector implements MembersInjector<SendEmailOtp> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private SendEmailOtp_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<SendEmailOtp> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new SendEmailOtp_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(SendEmailOtp instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so the field must be accessible from this package. Callers that
   * already hold a MyPreferences can call this static form and skip the provider.
   */
  public static void injectMyPreferences(SendEmailOtp instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
