/*
 * Sets the myPreferences field of a WithdrawConfirm after the object is built. create captures a
 * MyPreferences provider, and each injectMembers call takes one value from it and writes it
 * through injectMyPreferences.
 */
package com.alviria.ui.withdraw.withdraw_confirm;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawConfirm_MembersInjector implements MembersInjector<WithdrawConfirm> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private WithdrawConfirm_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(WithdrawConfirm instance) {
    // Until this runs, the field holds whatever value the class gives it, so injection must happen
    // before the field is read.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<WithdrawConfirm> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new WithdrawConfirm_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(WithdrawConfirm instance, MyPreferences myPreferences) {
    // Direct same-package field write; making the field private would stop this line compiling.
    instance.myPreferences = myPreferences;
  }
}
