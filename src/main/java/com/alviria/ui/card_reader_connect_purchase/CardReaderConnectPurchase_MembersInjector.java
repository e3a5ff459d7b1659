/*
 * Fills the myPreferences field of a CardReaderConnectPurchase after the object has been
 * constructed. The create method stores a provider. Each injectMembers call asks that provider for
 * a value and writes it through injectMyPreferences.
 */
package com.alviria.ui.card_reader_connect_purchase;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CardReaderConnectPurchase_MembersInjector implements MembersInjector<CardReaderConnectPurchase> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private CardReaderConnectPurchase_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(CardReaderConnectPurchase instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<CardReaderConnectPurchase> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new CardReaderConnectPurchase_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(CardReaderConnectPurchase instance,
      MyPreferences myPreferences) {
    // This is a plain field write, so myPreferences must be accessible from this package. The
    // value is stored exactly as given, including null.
    instance.myPreferences = myPreferences;
  }
}
