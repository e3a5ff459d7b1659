/*
 * Builds SendReceiptViewModel for Dagger from a provided HomeRepo. create() wraps the repository
 * provider, and get() uses it to construct each view model.
 */
package com.alviria.ui.send_receipt;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendReceiptViewModel_Factory implements Factory<SendReceiptViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private SendReceiptViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public SendReceiptViewModel get() {
    // A repository is requested on every call. Whether the view models share one instance depends
    // on how HomeRepo is bound.
    return newInstance(homeRepoProvider.get());
  }

  public static SendReceiptViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new SendReceiptViewModel_Factory(homeRepoProvider);
  }

  public static SendReceiptViewModel newInstance(HomeRepo homeRepo) {
    return new SendReceiptViewModel(homeRepo);
  }
}
