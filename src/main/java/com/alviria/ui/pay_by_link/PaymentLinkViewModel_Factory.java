/*
 * Creates PaymentLinkViewModel instances for Dagger, each built with a BaseRepo taken from the
 * stored provider; create returns a new factory on every call, while newInstance lets callers pass
 * a BaseRepo directly.
 */
package com.alviria.ui.pay_by_link;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentLinkViewModel_Factory implements Factory<PaymentLinkViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private PaymentLinkViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public PaymentLinkViewModel get() {
    // A BaseRepo is asked for on each get, so sharing it between view models depends on how it is
    // bound.
    return newInstance(baseRepoProvider.get());
  }

  public static PaymentLinkViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new PaymentLinkViewModel_Factory(baseRepoProvider);
  }

  public static PaymentLinkViewModel newInstance(BaseRepo baseRepo) {
    return new PaymentLinkViewModel(baseRepo);
  }
}
