/*
 * Sets the myPreferences field on a PaymentSettings that already exists, taking a MyPreferences
 * from the held provider each time injectMembers runs rather than caching a single value.
 */
package com.alviria.ui.payment_settings;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentSettings_MembersInjector implements MembersInjector<PaymentSettings> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private PaymentSettings_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(PaymentSettings instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<PaymentSettings> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new PaymentSettings_MembersInjector(myPreferencesProvider);
  }

  /**
   * Assigns the field directly, so PaymentSettings.myPreferences must not be private or this
   * package-level write would not compile.
   */
  public static void injectMyPreferences(PaymentSettings instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
