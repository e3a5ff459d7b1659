/*
 * Fills the myPreferences field of an existing SelectBusiness with a MyPreferences taken from the
 * provider. On each call, injectMembers fetches one value and passes it to the static
 * injectMyPreferences. That method assigns the field directly, so the field cannot be private.
 */
package com.alviria.ui.select_business;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectBusiness_MembersInjector implements MembersInjector<SelectBusiness> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private SelectBusiness_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<SelectBusiness> create(Provider<MyPreferences> myPreferencesProvider) {
    return new SelectBusiness_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(SelectBusiness instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static void injectMyPreferences(SelectBusiness instance, MyPreferences myPreferences) {
    // The assignment replaces any earlier value and does not check the argument for null.
    instance.myPreferences = myPreferences;
  }
}
