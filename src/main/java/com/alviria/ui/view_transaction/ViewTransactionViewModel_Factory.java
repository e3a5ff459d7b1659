/*
 * Builds ViewTransactionViewModel instances for Dagger, each holding a BaseRepo. create makes a
 * new factory around the given provider on every call, and get passes the repository on to the
 * constructor.
 */
package com.alviria.ui.view_transaction;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewTransactionViewModel_Factory implements Factory<ViewTransactionViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private ViewTransactionViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public ViewTransactionViewModel get() {
    // The repository is fetched at each get, so the provider's scope decides whether view models
    // share one BaseRepo.
    return newInstance(baseRepoProvider.get());
  }

  public static ViewTransactionViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new ViewTransactionViewModel_Factory(baseRepoProvider);
  }

  public static ViewTransactionViewModel newInstance(BaseRepo baseRepo) {
    return new ViewTransactionViewModel(baseRepo);
  }
}
