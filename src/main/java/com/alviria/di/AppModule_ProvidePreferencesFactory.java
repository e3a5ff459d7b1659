/*
 * Builds MyPreferences by passing an application Context to AppModule's providePreferences, and
 * throws a NullPointerException if that returns null.
 */
package com.alviria.di;

import android.content.Context;

import com.alviria.data.local.my_preferences.MyPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<MyPreferences> {
  private final Provider<Context> appContextProvider;

  private AppModule_ProvidePreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MyPreferences get() {
    // The Context provider is read on every get() and nothing is cached, so each call asks the
    // module afresh.
    return providePreferences(appContextProvider.get());
  }

  /**
   * Each call makes a new factory bound to this provider.
   */
  public static AppModule_ProvidePreferencesFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvidePreferencesFactory(appContextProvider);
  }

  public static MyPreferences providePreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferences(appContext));
  }
}
