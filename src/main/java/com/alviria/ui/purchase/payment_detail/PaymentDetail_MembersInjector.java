/*
 * Sets the myPreferences field on an already constructed PaymentDetail, drawing a MyPreferences
 * from the provider given to create each time injectMembers runs.
 */
package com.alviria.ui.purchase.payment_detail;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentDetail_MembersInjector implements MembersInjector<PaymentDetail> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private PaymentDetail_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<PaymentDetail> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new PaymentDetail_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(PaymentDetail instance) {
    // get is called once per injection, so whether injected objects share one MyPreferences
    // depends on the provider's scope, not on this class.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static void injectMyPreferences(PaymentDetail instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
