/*
 * Fills the myPreferences field of a CardPayment after construction. Create wraps a MyPreferences
 * provider; injectMembers fetches one value per call and passes it to injectMyPreferences, which
 * assigns the field.
 */
package com.alviria.ui.card_payment;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CardPayment_MembersInjector implements MembersInjector<CardPayment> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private CardPayment_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(CardPayment instance) {
    // Repeated calls fetch a fresh value and overwrite whatever the field held.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<CardPayment> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new CardPayment_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(CardPayment instance, MyPreferences myPreferences) {
    // Direct field write, so the field must not be private in CardPayment.
    instance.myPreferences = myPreferences;
  }
}
