/*
 * Fills the myPreferences field of a DeliveryAddressBasicDetail after the object already exists.
 * Each injectMembers call pulls a MyPreferences from the provider stored by create. The static
 * injectMyPreferences lets a caller set the field directly with an instance it already holds.
 */
package com.alviria.ui.purchase.delivery_address;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeliveryAddressBasicDetail_MembersInjector implements MembersInjector<DeliveryAddressBasicDetail> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private DeliveryAddressBasicDetail_MembersInjector(
      Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<DeliveryAddressBasicDetail> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new DeliveryAddressBasicDetail_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressBasicDetail instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; whatever value is
   * passed, including null, is stored as given.
   */
  public static void injectMyPreferences(DeliveryAddressBasicDetail instance,
      MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
