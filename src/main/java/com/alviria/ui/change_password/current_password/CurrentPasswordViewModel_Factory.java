/*
 * Builds CurrentPasswordViewModel objects for Dagger: create stores a VerifyOtpRepo provider, and
 * each get call fetches a repo from it and passes it to newInstance, which calls the view model
 * constructor.
 */
package com.alviria.ui.change_password.current_password;

import com.alviria.data.network.repo.VerifyOtpRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrentPasswordViewModel_Factory implements Factory<CurrentPasswordViewModel> {
  private final Provider<VerifyOtpRepo> verifyOtpRepoProvider;

  private CurrentPasswordViewModel_Factory(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    this.verifyOtpRepoProvider = verifyOtpRepoProvider;
  }

  /**
   * Each call returns a new view model; whether its repo is shared depends on the provider's
   * scope.
   */
  @Override
  public CurrentPasswordViewModel get() {
    return newInstance(verifyOtpRepoProvider.get());
  }

  public static CurrentPasswordViewModel_Factory create(
      Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    return new CurrentPasswordViewModel_Factory(verifyOtpRepoProvider);
  }

  public static CurrentPasswordViewModel newInstance(VerifyOtpRepo verifyOtpRepo) {
    return new CurrentPasswordViewModel(verifyOtpRepo);
  }
}
