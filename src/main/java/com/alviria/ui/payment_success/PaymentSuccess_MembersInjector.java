/*
 * Fills the myPreferences field of a PaymentSuccess object with a MyPreferences value taken from a
 * provider; injectMembers() fetches one value per call and hands it to the static
 * injectMyPreferences(), which writes the field directly.
 */
package com.alviria.ui.payment_success;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentSuccess_MembersInjector implements MembersInjector<PaymentSuccess> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private PaymentSuccess_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(PaymentSuccess instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<PaymentSuccess> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new PaymentSuccess_MembersInjector(myPreferencesProvider);
  }

  /**
   * Assigns the field directly, so the field must be non-private and reachable from this package.
   */
  public static void injectMyPreferences(PaymentSuccess instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
