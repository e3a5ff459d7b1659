/*
 * Builds MotoPaymentViewModel instances for Dagger by pulling a BaseRepo from the held provider on
 * every get() call and passing it to the constructor through newInstance.
 */
package com.alviria.ui.payment_moto;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MotoPaymentViewModel_Factory implements Factory<MotoPaymentViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private MotoPaymentViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public MotoPaymentViewModel get() {
    // Each call queries the provider afresh, so whether view models share one BaseRepo depends on
    // that provider's scope.
    return newInstance(baseRepoProvider.get());
  }

  public static MotoPaymentViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new MotoPaymentViewModel_Factory(baseRepoProvider);
  }

  public static MotoPaymentViewModel newInstance(BaseRepo baseRepo) {
    return new MotoPaymentViewModel(baseRepo);
  }
}
