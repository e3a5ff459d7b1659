/*
 * Builds CheckOutCardViewModel objects that each take a BaseRepo. create stores a BaseRepo
 * provider in a new factory, and every get asks that provider for a repo and forwards it to
 * newInstance, which runs the constructor.
 */
package com.alviria.ui.purchase.checkout_screen;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckOutCardViewModel_Factory implements Factory<CheckOutCardViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private CheckOutCardViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public CheckOutCardViewModel get() {
    return newInstance(baseRepoProvider.get());
  }

  public static CheckOutCardViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new CheckOutCardViewModel_Factory(baseRepoProvider);
  }

  // Static entry for a caller that already has a BaseRepo in hand and needs no provider.
  public static CheckOutCardViewModel newInstance(BaseRepo baseRepo) {
    return new CheckOutCardViewModel(baseRepo);
  }
}
