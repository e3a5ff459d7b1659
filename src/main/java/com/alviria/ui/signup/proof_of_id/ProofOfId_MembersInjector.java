/*
 * Sets the myPreferences field of an existing ProofOfId from a provider given to create. Each
 * injectMembers call fetches from the provider once and leaves the write to injectMyPreferences,
 * which can also be called directly with a known MyPreferences.
 */
package com.alviria.ui.signup.proof_of_id;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProofOfId_MembersInjector implements MembersInjector<ProofOfId> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private ProofOfId_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(ProofOfId instance) {
    // A null from the provider would be stored without a check.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<ProofOfId> create(Provider<MyPreferences> myPreferencesProvider) {
    return new ProofOfId_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(ProofOfId instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
