/*
 * Builds a new AcceptDisputeViewModel on every get call from a HomeRepo drawn from the stored
 * provider. Create only wraps the provider in a new factory, and newInstance skips the provider
 * when a repo is already at hand.
 */
package com.alviria.ui.dispute.accept_dispute;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptDisputeViewModel_Factory implements Factory<AcceptDisputeViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private AcceptDisputeViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public AcceptDisputeViewModel get() {
    // The provider is queried on each call, so two get calls may receive different repo objects if
    // the provider hands out new ones.
    return newInstance(homeRepoProvider.get());
  }

  public static AcceptDisputeViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new AcceptDisputeViewModel_Factory(homeRepoProvider);
  }

  public static AcceptDisputeViewModel newInstance(HomeRepo homeRepo) {
    return new AcceptDisputeViewModel(homeRepo);
  }
}
