/*
 * Builds SelectBusinessViewModel for Dagger from a provided BaseRepo. create() wraps the
 * repository provider, and get() uses it to construct each view model.
 */
package com.alviria.ui.select_business;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectBusinessViewModel_Factory implements Factory<SelectBusinessViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private SelectBusinessViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public SelectBusinessViewModel get() {
    // A repository is requested on every call. Whether the view models share one instance depends
    // on how BaseRepo is bound.
    return newInstance(baseRepoProvider.get());
  }

  public static SelectBusinessViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new SelectBusinessViewModel_Factory(baseRepoProvider);
  }

  public static SelectBusinessViewModel newInstance(BaseRepo baseRepo) {
    return new SelectBusinessViewModel(baseRepo);
  }
}
