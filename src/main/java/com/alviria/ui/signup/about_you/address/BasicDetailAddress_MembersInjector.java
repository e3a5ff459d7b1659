/*
 * Sets the myPreferences field on a BasicDetailAddress object. create captures a provider; each
 * injectMembers call takes one value from it and delegates the assignment to injectMyPreferences.
 */
package com.alviria.ui.signup.about_you.address;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BasicDetailAddress_MembersInjector implements MembersInjector<BasicDetailAddress> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private BasicDetailAddress_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(BasicDetailAddress instance) {
    // The provider is called on every injection, so sharing one MyPreferences across
    // BasicDetailAddress objects depends on the provider's scope.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<BasicDetailAddress> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new BasicDetailAddress_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(BasicDetailAddress instance,
      MyPreferences myPreferences) {
    // This direct write needs a field that is non-private and visible within this package, and
    // null is stored as given.
    instance.myPreferences = myPreferences;
  }
}
