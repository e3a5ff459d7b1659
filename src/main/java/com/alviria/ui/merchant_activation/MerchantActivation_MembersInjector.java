/*
 * Fills the myPreferences field of a MerchantActivation after it is constructed: injectMembers
 * takes a MyPreferences from the stored provider on each call and assigns it through the static
 * helper, which can also be called directly with a ready value.
 */
package com.alviria.ui.merchant_activation;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MerchantActivation_MembersInjector implements MembersInjector<MerchantActivation> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private MerchantActivation_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<MerchantActivation> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new MerchantActivation_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(MerchantActivation instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static void injectMyPreferences(MerchantActivation instance, MyPreferences myPreferences) {
    // A plain field write, so myPreferences must not be private in MerchantActivation.
    instance.myPreferences = myPreferences;
  }
}
