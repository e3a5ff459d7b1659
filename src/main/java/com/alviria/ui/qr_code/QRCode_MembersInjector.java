/*
 * Injects a MyPreferences into the myPreferences field of a QRCode. create stores the provider
 * once, and injectMembers reads a value from it on each call before passing that value to the
 * static setter.
 */
package com.alviria.ui.qr_code;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QRCode_MembersInjector implements MembersInjector<QRCode> {
  private final Provider<MyPreferences> myPreferencesProvider;

  private QRCode_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<QRCode> create(Provider<MyPreferences> myPreferencesProvider) {
    return new QRCode_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(QRCode instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  /**
   * Lets a caller that already holds a MyPreferences set the field without going through the
   * provider.
   */
  public static void injectMyPreferences(QRCode instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
