/*
 * Sets the myPreferences field of an existing Splash object from a MyPreferences provider. create
 * wraps the provider, and injectMembers pulls one value per call and hands it to
 * injectMyPreferences, which can also be called directly to assign a chosen value.
 */
package com.alviria.ui.splash;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Splash_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Splash instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Splash> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Splash_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Splash instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
