/*
 * The base URL has no dependencies, so create() returns one shared factory held in a nested holder
 * class that is initialised on first use. A null URL from the module fails the not-null check.
 */
package com.alviria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; every get() asks the module for the base URL again.
 */
public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static AppModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseUrl());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideBaseUrlFactory INSTANCE = new AppModule_ProvideBaseUrlFactory();
  }
}
