/*
 * Hands Dagger the OkHttpClient built by AppModule's provideOkHttpClientWithTokens, failing on
 * null, and one shared factory instance serves every request.
 */
package com.alviria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientWithTokensFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Calls the module each time; this factory caches no client.
    return provideOkHttpClientWithTokens();
  }

  public static AppModule_ProvideOkHttpClientWithTokensFactory create() {
    // The holder class is initialized lazily by the JVM, once, on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClientWithTokens() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClientWithTokens());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideOkHttpClientWithTokensFactory INSTANCE = new AppModule_ProvideOkHttpClientWithTokensFactory();
  }
}
