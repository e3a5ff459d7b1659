/*
 * Supplies a ConnectStripeAccount object's myPreferences field. create captures a provider, and
 * injectMembers pulls a value from it on each call before handing it to the static setter.
 */
package com.alviria.ui.signup.connect_account;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConnectStripeAccount_MembersInjector implements MembersInjector<ConnectStripeAccount> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private ConnectStripeAccount_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(ConnectStripeAccount instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<ConnectStripeAccount> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new ConnectStripeAccount_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(ConnectStripeAccount instance,
      MyPreferences myPreferences) {
    // This is a plain assignment with no null check, so the target field must be non-private and
    // visible from this package.
    instance.myPreferences = myPreferences;
  }
}
