/*
 * Fills in the myPreferences field of an AcceptDispute object that already exists. injectMembers
 * fetches a MyPreferences from the stored provider at call time and passes it to
 * injectMyPreferences, which writes the field.
 */
package com.alviria.ui.dispute.accept_dispute;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AcceptDispute_MembersInjector implements MembersInjector<AcceptDispute> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private AcceptDispute_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(AcceptDispute instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<AcceptDispute> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new AcceptDispute_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(AcceptDispute instance,
      MyPreferences myPreferences) {
    // This writes the field directly, so myPreferences must be reachable from this package and
    // must not be private.
    instance.myPreferences = myPreferences;
  }
}
