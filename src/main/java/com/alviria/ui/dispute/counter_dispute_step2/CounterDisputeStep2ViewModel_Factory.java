/*
 * Builds CounterDisputeStep2ViewModel for Dagger and takes a BaseRepo from the stored provider
 * each time get is called.
 */
package com.alviria.ui.dispute.counter_dispute_step2;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CounterDisputeStep2ViewModel_Factory implements Factory<CounterDisputeStep2ViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private CounterDisputeStep2ViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public CounterDisputeStep2ViewModel get() {
    // The provider is called on every get, so whether view models share a repository depends on
    // how that provider is scoped.
    return newInstance(baseRepoProvider.get());
  }

  public static CounterDisputeStep2ViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new CounterDisputeStep2ViewModel_Factory(baseRepoProvider);
  }

  /**
   * Static entry point that builds the view model from a repository that has already been
   * resolved.
   */
  public static CounterDisputeStep2ViewModel newInstance(BaseRepo baseRepo) {
    return new CounterDisputeStep2ViewModel(baseRepo);
  }
}
