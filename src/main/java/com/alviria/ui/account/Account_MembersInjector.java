/*
 * Injects a MyPreferences instance into the myPreferences field of an Account that is already
 * constructed, reading a fresh value from the provider for each injection.
 */
package com.alviria.ui.account;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Account_MembersInjector implements MembersInjector<Account> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Account_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Account instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Account> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Account_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Account instance, MyPreferences myPreferences) {
    // This is a direct field write, so Account.myPreferences must not be private, and the field
    // keeps its prior value until injection runs.
    instance.myPreferences = myPreferences;
  }
}
