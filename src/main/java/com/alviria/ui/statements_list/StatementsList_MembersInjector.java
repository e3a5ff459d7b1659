/*
 * Writes the myPreferences field of a StatementsList that already exists, using a provider
 * supplied to create. Each injectMembers call fetches a MyPreferences and passes it to
 * injectMyPreferences, which assigns it and can also be called directly with a known value.
 */
package com.alviria.ui.statements_list;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StatementsList_MembersInjector implements MembersInjector<StatementsList> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private StatementsList_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(StatementsList instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<StatementsList> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new StatementsList_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(StatementsList instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
