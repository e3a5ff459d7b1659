/*
 * Builds NewPasswordViewModel objects for Dagger: create keeps a VerifyOtpRepo provider, and each
 * get call draws a repo from it and passes it to newInstance, which calls the view model
 * constructor.
 */
package com.alviria.ui.change_password.new_password;

import com.alviria.data.network.repo.VerifyOtpRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewPasswordViewModel_Factory implements Factory<NewPasswordViewModel> {
  private final Provider<VerifyOtpRepo> verifyOtpRepoProvider;

  private NewPasswordViewModel_Factory(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    this.verifyOtpRepoProvider = verifyOtpRepoProvider;
  }

  /**
   * Each call returns a new view model; whether its repo is shared depends on the provider's
   * scope.
   */
  @Override
  public NewPasswordViewModel get() {
    return newInstance(verifyOtpRepoProvider.get());
  }

  public static NewPasswordViewModel_Factory create(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    return new NewPasswordViewModel_Factory(verifyOtpRepoProvider);
  }

  public static NewPasswordViewModel newInstance(VerifyOtpRepo verifyOtpRepo) {
    return new NewPasswordViewModel(verifyOtpRepo);
  }
}
