/*
 * Fills the myPreferences field of a Hardware object. The injector holds a MyPreferences provider,
 * and each injectMembers call asks that provider for a value and stores it through the static
 * injectMyPreferences method.
 */
package com.alviria.ui.hardware;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Hardware_MembersInjector implements MembersInjector<Hardware> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Hardware_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Hardware instance) {
    // The provider is asked again on every call, so whether injected objects share one
    // MyPreferences depends on how that provider is scoped.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Hardware> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new Hardware_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Hardware instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
