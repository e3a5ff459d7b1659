/*
 * Sets the myPreferences field of a ChangeAddress instance. injectMembers asks the provider for a
 * value on each call and passes it to the static injectMyPreferences, which also accepts a value
 * supplied directly.
 */
package com.alviria.ui.change_home_address;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChangeAddress_MembersInjector implements MembersInjector<ChangeAddress> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private ChangeAddress_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(ChangeAddress instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<ChangeAddress> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new ChangeAddress_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(ChangeAddress instance, MyPreferences myPreferences) {
    // Direct assignment means the field must stay visible within this package.
    instance.myPreferences = myPreferences;
  }
}
