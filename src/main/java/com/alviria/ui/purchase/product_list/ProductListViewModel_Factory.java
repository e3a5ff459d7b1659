/*
 * Builds ProductListViewModel instances that need a HomeRepo. create wraps the repo provider in a
 * new factory rather than a shared one. Each get call fetches a repo from that provider and passes
 * it to newInstance, which calls the constructor.
 */
package com.alviria.ui.purchase.product_list;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductListViewModel_Factory implements Factory<ProductListViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private ProductListViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public ProductListViewModel get() {
    // The repo is requested at the moment of each get call, not when the factory is created.
    return newInstance(homeRepoProvider.get());
  }

  public static ProductListViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new ProductListViewModel_Factory(homeRepoProvider);
  }

  public static ProductListViewModel newInstance(HomeRepo homeRepo) {
    return new ProductListViewModel(homeRepo);
  }
}
