/*
 * Fills the myPreferences field of a ChangeNumber object: create wraps a MyPreferences provider,
 * and injectMembers pulls one value from it and hands it to injectMyPreferences, which writes the
 * field.
 */
package com.alviria.ui.change_number;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChangeNumber_MembersInjector implements MembersInjector<ChangeNumber> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private ChangeNumber_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(ChangeNumber instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<ChangeNumber> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new ChangeNumber_MembersInjector(myPreferencesProvider);
  }

  /**
   * The field is written directly with no null check, so it must stay non-private in ChangeNumber,
   * and any code reading it must run after injection.
   */
  public static void injectMyPreferences(ChangeNumber instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
