/*
 * Injects MyPreferences into a CaxTonCardAndBank after construction. The provider stored by create
 * is queried on each injectMembers call, and the result is assigned through injectMyPreferences.
 */
package com.alviria.ui.caxton_module;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CaxTonCardAndBank_MembersInjector implements MembersInjector<CaxTonCardAndBank> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private CaxTonCardAndBank_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(CaxTonCardAndBank instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<CaxTonCardAndBank> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new CaxTonCardAndBank_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(CaxTonCardAndBank instance,
      MyPreferences myPreferences) {
    // A direct field assignment, so the field must be accessible from this package. A null value
    // is stored unchanged.
    instance.myPreferences = myPreferences;
  }
}
