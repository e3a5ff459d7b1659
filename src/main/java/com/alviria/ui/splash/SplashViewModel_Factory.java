/*
 * Produces SplashViewModel objects. create stores a BaseRepo provider, and get fetches a repo from
 * it and passes it to newInstance, the one place that calls the constructor.
 */
package com.alviria.ui.splash;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private SplashViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call builds a fresh view model.
    return newInstance(baseRepoProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new SplashViewModel_Factory(baseRepoProvider);
  }

  public static SplashViewModel newInstance(BaseRepo baseRepo) {
    return new SplashViewModel(baseRepo);
  }
}
