/*
 * Sets the myPreferences field on a Payment that already exists, taking a MyPreferences from the
 * held provider each time injectMembers runs rather than caching one.
 */
package com.alviria.ui.payment;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Payment_MembersInjector implements MembersInjector<Payment> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Payment_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Payment instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Payment> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Payment_MembersInjector(myPreferencesProvider);
  }

  /**
   * Assigns the field directly, so Payment.myPreferences must not be private or this package-level
   * write would not compile.
   */
  public static void injectMyPreferences(Payment instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
