/*
 * Creates AccountViewModel instances, each with a BaseRepo read from the provider at creation
 * time; newInstance builds one from a BaseRepo the caller already has.
 */
package com.alviria.ui.account;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private AccountViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public AccountViewModel get() {
    // No caching: every get() makes a new view model and asks the provider for a BaseRepo.
    return newInstance(baseRepoProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new AccountViewModel_Factory(baseRepoProvider);
  }

  public static AccountViewModel newInstance(BaseRepo baseRepo) {
    return new AccountViewModel(baseRepo);
  }
}
