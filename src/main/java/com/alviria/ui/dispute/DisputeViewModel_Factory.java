/*
 * Builds a new DisputeViewModel on every get call, pulling a HomeRepo from the stored provider
 * each time. Create wraps a provider in a new factory, while newInstance builds straight from a
 * repo already in hand.
 */
package com.alviria.ui.dispute;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DisputeViewModel_Factory implements Factory<DisputeViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private DisputeViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public DisputeViewModel get() {
    // The repo is fetched at call time, not at construction time, so whatever the provider returns
    // at that moment is used.
    return newInstance(homeRepoProvider.get());
  }

  public static DisputeViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new DisputeViewModel_Factory(homeRepoProvider);
  }

  public static DisputeViewModel newInstance(HomeRepo homeRepo) {
    return new DisputeViewModel(homeRepo);
  }
}
