/*
 * Injects MyPreferences into a CardReaderPayment after construction. The provider stored by create
 * is asked for a value on each injectMembers call, and the value is then assigned through
 * injectMyPreferences.
 */
package com.alviria.ui.card_reader_payment;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CardReaderPayment_MembersInjector implements MembersInjector<CardReaderPayment> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private CardReaderPayment_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(CardReaderPayment instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<CardReaderPayment> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new CardReaderPayment_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(CardReaderPayment instance, MyPreferences myPreferences) {
    // A direct field assignment, so the field must be visible to this package. Null is stored as
    // given.
    instance.myPreferences = myPreferences;
  }
}
