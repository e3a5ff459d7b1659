/*
 * Creates ActivitiesViewModel instances around a HomeRepo read from the provider on every get();
 * newInstance builds one directly from a given HomeRepo.
 */
package com.alviria.ui.activity;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivitiesViewModel_Factory implements Factory<ActivitiesViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private ActivitiesViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public ActivitiesViewModel get() {
    // Nothing is cached: each get() builds a new view model.
    return newInstance(homeRepoProvider.get());
  }

  /**
   * Returns a new factory per call, bound to the given provider.
   */
  public static ActivitiesViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new ActivitiesViewModel_Factory(homeRepoProvider);
  }

  public static ActivitiesViewModel newInstance(HomeRepo homeRepo) {
    return new ActivitiesViewModel(homeRepo);
  }
}
