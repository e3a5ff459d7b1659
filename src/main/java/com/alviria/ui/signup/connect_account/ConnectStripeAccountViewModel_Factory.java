/*
 * Builds ConnectStripeAccountViewModel objects from a BaseRepo provider. create stores the
 * provider, and get fetches a BaseRepo and passes it to newInstance, which simply calls the
 * constructor.
 */
package com.alviria.ui.signup.connect_account;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectStripeAccountViewModel_Factory implements Factory<ConnectStripeAccountViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private ConnectStripeAccountViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public ConnectStripeAccountViewModel get() {
    // A new view model is built on every call because this class keeps no cached instance.
    return newInstance(baseRepoProvider.get());
  }

  public static ConnectStripeAccountViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new ConnectStripeAccountViewModel_Factory(baseRepoProvider);
  }

  public static ConnectStripeAccountViewModel newInstance(BaseRepo baseRepo) {
    return new ConnectStripeAccountViewModel(baseRepo);
  }
}
