/*
 * Builds ChangeNumberViewModel objects for Dagger: create wraps a VerifyOtpRepo provider, and each
 * get call asks that provider for a repo and passes it to newInstance, which runs the view model
 * constructor.
 */
package com.alviria.ui.change_number;

import com.alviria.data.network.repo.VerifyOtpRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeNumberViewModel_Factory implements Factory<ChangeNumberViewModel> {
  private final Provider<VerifyOtpRepo> verifyOtpRepoProvider;

  private ChangeNumberViewModel_Factory(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    this.verifyOtpRepoProvider = verifyOtpRepoProvider;
  }

  /**
   * Each call yields a new view model; whether the repo inside is shared depends on how the
   * provider is scoped.
   */
  @Override
  public ChangeNumberViewModel get() {
    return newInstance(verifyOtpRepoProvider.get());
  }

  public static ChangeNumberViewModel_Factory create(
      Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    return new ChangeNumberViewModel_Factory(verifyOtpRepoProvider);
  }

  public static ChangeNumberViewModel newInstance(VerifyOtpRepo verifyOtpRepo) {
    return new ChangeNumberViewModel(verifyOtpRepo);
  }
}
