/*
 * Injects a MyPreferences value into a Login object's myPreferences field. The create method wraps
 * the provider, and injectMembers pulls one value from it per call and hands it to
 * injectMyPreferences.
 */
package com.alviria.ui.login;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Login_MembersInjector implements MembersInjector<Login> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Login_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Login instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Login> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Login_MembersInjector(myPreferencesProvider);
  }

  /**
   * Assigns the field directly, so Login.myPreferences must stay visible to this package; making
   * it private would stop this line from compiling.
   */
  public static void injectMyPreferences(Login instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
