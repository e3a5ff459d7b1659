/*
 * Builds WithdrawConfirmViewModel for Dagger, passing a BaseRepo to its constructor. create keeps
 * the BaseRepo provider, and each get reads that provider and hands the value to newInstance.
 */
package com.alviria.ui.withdraw.withdraw_confirm;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawConfirmViewModel_Factory implements Factory<WithdrawConfirmViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private WithdrawConfirmViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public WithdrawConfirmViewModel get() {
    // The repository is fetched at get time rather than at factory construction, so the provider
    // is consulted only when a view model is requested.
    return newInstance(baseRepoProvider.get());
  }

  public static WithdrawConfirmViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new WithdrawConfirmViewModel_Factory(baseRepoProvider);
  }

  public static WithdrawConfirmViewModel newInstance(BaseRepo baseRepo) {
    return new WithdrawConfirmViewModel(baseRepo);
  }
}
