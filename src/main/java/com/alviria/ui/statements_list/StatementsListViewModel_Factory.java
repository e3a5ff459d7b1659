/*
 * Builds StatementsListViewModel objects. create keeps a HomeRepo provider, and get takes a repo
 * from it and passes it to newInstance, the only method that calls the constructor.
 */
package com.alviria.ui.statements_list;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatementsListViewModel_Factory implements Factory<StatementsListViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private StatementsListViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public StatementsListViewModel get() {
    // There is no caching, so every get yields a new view model.
    return newInstance(homeRepoProvider.get());
  }

  public static StatementsListViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new StatementsListViewModel_Factory(homeRepoProvider);
  }

  public static StatementsListViewModel newInstance(HomeRepo homeRepo) {
    return new StatementsListViewModel(homeRepo);
  }
}
