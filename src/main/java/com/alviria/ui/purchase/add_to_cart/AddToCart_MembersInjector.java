/*
 * Sets the myPreferences field on an AddToCart that already exists. injectMembers pulls a
 * MyPreferences from the provider given to create, then passes it to injectMyPreferences, which
 * assigns the field.
 */
package com.alviria.ui.purchase.add_to_cart;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToCart_MembersInjector implements MembersInjector<AddToCart> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private AddToCart_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(AddToCart instance) {
    // A fresh get happens on every injection, so whether separate AddToCart objects share one
    // MyPreferences rests on how the provider is scoped.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<AddToCart> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new AddToCart_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(AddToCart instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
