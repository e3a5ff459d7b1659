/*
 * Fills the myPreferences field of a SignUpSuccess that already exists; it takes the instance
 * rather than constructing one. create stores the provider, and each injectMembers call fetches a
 * MyPreferences from it and hands it to injectMyPreferences, which performs the assignment.
 */
package com.alviria.ui.signup.signup_success;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignUpSuccess_MembersInjector implements MembersInjector<SignUpSuccess> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private SignUpSuccess_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(SignUpSuccess instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<SignUpSuccess> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new SignUpSuccess_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(SignUpSuccess instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
