/*
 * Builds a BankDetailViewModel for Dagger. Create wraps a BaseRepo provider, and each get call
 * asks that provider for a repo and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.alviria.ui.bank_detail;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankDetailViewModel_Factory implements Factory<BankDetailViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private BankDetailViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public BankDetailViewModel get() {
    // Each call yields a new view model; whether the repo instance is shared depends on the
    // provider's own scope.
    return newInstance(baseRepoProvider.get());
  }

  public static BankDetailViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new BankDetailViewModel_Factory(baseRepoProvider);
  }

  public static BankDetailViewModel newInstance(BaseRepo baseRepo) {
    return new BankDetailViewModel(baseRepo);
  }
}
