/*
 * Fills the myPreferences field of a BusinessDetail object. create wraps a provider; injectMembers
 * then pulls one MyPreferences from it and delegates the assignment to the static
 * injectMyPreferences.
 */
package com.alviria.ui.signup.about_business;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BusinessDetail_MembersInjector implements MembersInjector<BusinessDetail> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private BusinessDetail_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(BusinessDetail instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<BusinessDetail> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new BusinessDetail_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(BusinessDetail instance, MyPreferences myPreferences) {
    // This is a plain field write, so BusinessDetail.myPreferences must be non-private and visible
    // from this package, and a null argument is stored as null.
    instance.myPreferences = myPreferences;
  }
}
