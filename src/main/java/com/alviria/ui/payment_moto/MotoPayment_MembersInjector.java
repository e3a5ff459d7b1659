/*
 * Sets the myPreferences field on a MotoPayment that already exists, taking a MyPreferences from
 * the held provider each time injectMembers runs rather than caching one.
 */
package com.alviria.ui.payment_moto;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MotoPayment_MembersInjector implements MembersInjector<MotoPayment> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private MotoPayment_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(MotoPayment instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<MotoPayment> create(Provider<MyPreferences> myPreferencesProvider) {
    return new MotoPayment_MembersInjector(myPreferencesProvider);
  }

  /**
   * Assigns the field directly, so MotoPayment.myPreferences must not be private or this
   * package-level write would not compile.
   */
  public static void injectMyPreferences(MotoPayment instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
