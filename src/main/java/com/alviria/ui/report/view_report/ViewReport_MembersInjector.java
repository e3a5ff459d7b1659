/*
 * Fills the myPreferences field of an existing ViewReport with a MyPreferences taken from the
 * provider. On each call, injectMembers fetches one value and passes it to the static
 * injectMyPreferences. That method assigns the field directly, so the field cannot be private.
 */
package com.alviria.ui.report.view_report;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewReport_MembersInjector implements MembersInjector<ViewReport> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private ViewReport_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<ViewReport> create(Provider<MyPreferences> myPreferencesProvider) {
    return new ViewReport_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(ViewReport instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static void injectMyPreferences(ViewReport instance, MyPreferences myPreferences) {
    // Any earlier value is overwritten, and the argument is assigned without a null check.
    instance.myPreferences = myPreferences;
  }
}
