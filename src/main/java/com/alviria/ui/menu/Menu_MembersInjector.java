/*
 * Injects a MyPreferences value into a Menu object's myPreferences field. The create method wraps
 * the provider, and injectMembers pulls one value from it per call and hands it to
 * injectMyPreferences.
 */
package com.alviria.ui.menu;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Menu_MembersInjector implements MembersInjector<Menu> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Menu_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Menu instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Menu> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Menu_MembersInjector(myPreferencesProvider);
  }

  /**
   * Assigns the field directly, so Menu.myPreferences must stay visible to this package; making it
   * private would stop this line from compiling.
   */
  public static void injectMyPreferences(Menu instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
