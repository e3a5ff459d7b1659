/*
 * Fills the myPreferences field of an already constructed WithdrawAmountSelection. create stores a
 * MyPreferences provider, and injectMembers reads a value from it and passes the value to the
 * static injectMyPreferences.
 */
package com.alviria.ui.withdraw.withdraw_amount_selection;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawAmountSelection_MembersInjector implements MembersInjector<WithdrawAmountSelection> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private WithdrawAmountSelection_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  @Override
  public void injectMembers(WithdrawAmountSelection instance) {
    // Asks the provider on every injection, so whether screens share one MyPreferences depends on
    // how that provider is scoped.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static MembersInjector<WithdrawAmountSelection> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new WithdrawAmountSelection_MembersInjector(myPreferencesProvider);
  }

  public static void injectMyPreferences(WithdrawAmountSelection instance,
      MyPreferences myPreferences) {
    // Assigns the field directly from another class in the same package, so the field cannot be
    // private.
    instance.myPreferences = myPreferences;
  }
}
