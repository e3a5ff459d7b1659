/*
 * Builds HomeViewModel objects together with their HomeRepo dependency. The create method wraps a
 * HomeRepo provider in a new factory each time it is called. Each get call fetches a repo from
 * that provider and passes it to newInstance, which calls the constructor.
 */
package com.alviria.ui.home;

import com.alviria.data.network.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private HomeViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(homeRepoProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new HomeViewModel_Factory(homeRepoProvider);
  }

  public static HomeViewModel newInstance(HomeRepo homeRepo) {
    return new HomeViewModel(homeRepo);
  }
}
