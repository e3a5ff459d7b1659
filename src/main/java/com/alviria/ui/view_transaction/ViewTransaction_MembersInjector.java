/*
 * Sets the myPreferences field of an already constructed ViewTransaction. The injector keeps a
 * MyPreferences provider, and each injectMembers call asks it for a value and hands that to
 * injectMyPreferences, which assigns the field.
 */
package com.alviria.ui.view_transaction;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewTransaction_MembersInjector implements MembersInjector<ViewTransaction> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private ViewTransaction_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(ViewTransaction instance) {
    // The provider is read on every injection, so its scoping decides whether repeated injections
    // reuse one MyPreferences.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<ViewTransaction> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new ViewTransaction_MembersInjector(myPreferencesProvider);
  }

  /**
   * Assigns the field directly, so ViewTransaction.myPreferences must remain visible from this
   * package.
   */
  public static void injectMyPreferences(ViewTransaction instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
