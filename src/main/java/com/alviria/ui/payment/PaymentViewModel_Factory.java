/*
 * Builds PaymentViewModel instances for Dagger by taking a HomeRepo from the held provider on each
 * get() call and handing it to the constructor through newInstance.
 */
package com.alviria.ui.payment;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private PaymentViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public PaymentViewModel get() {
    // The provider is asked again on every call, so whether successive view models share a
    // HomeRepo depends on that provider's scope.
    return newInstance(homeRepoProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new PaymentViewModel_Factory(homeRepoProvider);
  }

  public static PaymentViewModel newInstance(HomeRepo homeRepo) {
    return new PaymentViewModel(homeRepo);
  }
}
