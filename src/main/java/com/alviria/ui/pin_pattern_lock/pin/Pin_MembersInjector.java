/*
 * Fills the myPreferences field of an already constructed Pin. injectMembers takes a MyPreferences
 * from the stored provider and hands it to the static injectMyPreferences, which writes the field
 * directly.
 */
package com.alviria.ui.pin_pattern_lock.pin;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pin_MembersInjector implements MembersInjector<Pin> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private Pin_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(Pin instance) {
    // The provider is asked again on each call, so whether separate Pin objects share one
    // MyPreferences depends on the provider's scope.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<Pin> create(Provider<MyPreferences> myPreferencesProvider) {
    return new Pin_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(Pin instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
