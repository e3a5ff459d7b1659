/*
 * Fills the myPreferences field of a CheckOutCard after it has been built. injectMembers takes a
 * MyPreferences from the stored provider and passes it to the static injectMyPreferences, which
 * writes the field.
 */
package com.alviria.ui.purchase.checkout_screen;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckOutCard_MembersInjector implements MembersInjector<CheckOutCard> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private CheckOutCard_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(CheckOutCard instance) {
    // The provider is queried anew for each injection, so whether separate CheckOutCard objects
    // share one MyPreferences depends on the provider's scope.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<CheckOutCard> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new CheckOutCard_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(CheckOutCard instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
