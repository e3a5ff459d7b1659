/*
 * Builds an EarningViewModel for Dagger on each get call, taking a HomeRepo from the stored
 * provider each time, so the view model gets whatever instance that provider's scope yields.
 */
package com.alviria.ui.earnings;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EarningViewModel_Factory implements Factory<EarningViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private EarningViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public EarningViewModel get() {
    return newInstance(homeRepoProvider.get());
  }

  public static EarningViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new EarningViewModel_Factory(homeRepoProvider);
  }

  /**
   * This static form is used by get and can be called directly by code that already holds a
   * HomeRepo.
   */
  public static EarningViewModel newInstance(HomeRepo homeRepo) {
    return new EarningViewModel(homeRepo);
  }
}
