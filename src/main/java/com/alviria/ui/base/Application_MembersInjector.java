/*
 * Fills the myPreferences field of an Application instance. Create wraps a MyPreferences provider;
 * injectMembers fetches one value per call and hands it to injectMyPreferences, which assigns it.
 */
package com.alviria.ui.base;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Application_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Application instance) {
    // The provider is queried on every call, not cached in this injector.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Application> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new Application_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Application instance, MyPreferences myPreferences) {
    // Direct write to a field that must be visible within this package.
    instance.myPreferences = myPreferences;
  }
}
