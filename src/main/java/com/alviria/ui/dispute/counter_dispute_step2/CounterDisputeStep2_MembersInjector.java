/*
 * Sets the myPreferences field on a CounterDisputeStep2 that already exists, using a MyPreferences
 * taken from the provider. It assigns a field and does not build the object, so it runs after
 * construction.
 */
package com.alviria.ui.dispute.counter_dispute_step2;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CounterDisputeStep2_MembersInjector implements MembersInjector<CounterDisputeStep2> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private CounterDisputeStep2_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(CounterDisputeStep2 instance) {
    // Calls the provider once per injection, so whether instances share one preferences object
    // depends on how the provider is scoped.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<CounterDisputeStep2> create(Provider<MyPreferences> myPreferencesProvider) {
    return new CounterDisputeStep2_MembersInjector(myPreferencesProvider);
  }

  /**
   * Writes the field directly, so the field must not be private and must be visible from this
   * package.
   */
  public static void injectMyPreferences(CounterDisputeStep2 instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
