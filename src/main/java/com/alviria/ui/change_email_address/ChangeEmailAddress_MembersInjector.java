/*
 * Sets the myPreferences field of a ChangeEmailAddress instance. injectMembers asks the provider
 * for a value on each call and hands it to the static injectMyPreferences, which can also be
 * called directly with a chosen value.
 */
package com.alviria.ui.change_email_address;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChangeEmailAddress_MembersInjector implements MembersInjector<ChangeEmailAddress> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private ChangeEmailAddress_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(ChangeEmailAddress instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<ChangeEmailAddress> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new ChangeEmailAddress_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(ChangeEmailAddress instance,
      MyPreferences myPreferences) {
    // The field is written by direct assignment, so it must stay visible within this package.
    instance.myPreferences = myPreferences;
  }
}
