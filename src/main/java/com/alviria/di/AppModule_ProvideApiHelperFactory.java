/*
 * Dagger factory for the ApiHelper binding. Each get() takes an ApiHelperImpl from the injected
 * provider and passes it to the module's provideApiHelper. The static provideApiHelper can also be
 * called directly, and a null returned by the module fails the not-null check instead of reaching
 * callers.
 */
package com.alviria.di;

import com.alviria.data.network.ApiHelper;
import com.alviria.data.network.ApiHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final Provider<ApiHelperImpl> apiHelperProvider;

  private AppModule_ProvideApiHelperFactory(Provider<ApiHelperImpl> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    return provideApiHelper(apiHelperProvider.get());
  }

  public static AppModule_ProvideApiHelperFactory create(
      Provider<ApiHelperImpl> apiHelperProvider) {
    return new AppModule_ProvideApiHelperFactory(apiHelperProvider);
  }

  public static ApiHelper provideApiHelper(ApiHelperImpl apiHelper) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiHelper(apiHelper));
  }
}
