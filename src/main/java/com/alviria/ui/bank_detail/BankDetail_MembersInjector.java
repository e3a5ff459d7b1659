/*
 * Fills the myPreferences field of a BankDetail after it is constructed. Create wraps a
 * MyPreferences provider; injectMembers fetches one value from it per call and hands it to
 * injectMyPreferences, which writes the field.
 */
package com.alviria.ui.bank_detail;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BankDetail_MembersInjector implements MembersInjector<BankDetail> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private BankDetail_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(BankDetail instance) {
    // Calling this again on the same instance overwrites the field with a newly fetched value.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<BankDetail> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new BankDetail_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(BankDetail instance, MyPreferences myPreferences) {
    // Direct field write, so the field must not be private in BankDetail.
    instance.myPreferences = myPreferences;
  }
}
