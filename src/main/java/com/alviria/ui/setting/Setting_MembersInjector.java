/*
 * Sets the myPreferences field of a Setting object. injectMembers asks the provider for a
 * MyPreferences on each call and passes it to the static injectMyPreferences, which can also be
 * called directly with any value.
 */
package com.alviria.ui.setting;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Setting_MembersInjector implements MembersInjector<Setting> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Setting_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Setting instance) {
    // The provider is queried per injection, so whether separate Setting objects share one
    // MyPreferences depends on how that provider is scoped.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Setting> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Setting_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Setting instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
