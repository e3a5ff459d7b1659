/*
 * Creates AddToCartViewModel objects from a BaseRepo. create wraps a BaseRepo provider in a new
 * factory, and each get pulls a repo from that provider and passes it to newInstance, which calls
 * the constructor.
 */
package com.alviria.ui.purchase.add_to_cart;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToCartViewModel_Factory implements Factory<AddToCartViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private AddToCartViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public AddToCartViewModel get() {
    return newInstance(baseRepoProvider.get());
  }

  public static AddToCartViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new AddToCartViewModel_Factory(baseRepoProvider);
  }

  // Static path for a caller that already holds a BaseRepo and needs no provider.
  public static AddToCartViewModel newInstance(BaseRepo baseRepo) {
    return new AddToCartViewModel(baseRepo);
  }
}
