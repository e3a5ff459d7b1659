/*
 * Builds a ForgetPasswordViewModel for Dagger on each get call, drawing a VerifyOtpRepo from the
 * stored provider at that moment rather than once at construction, so the provider's scoping
 * decides whether instances repeat.
 */
package com.alviria.ui.forget_password;

import com.alviria.data.network.repo.VerifyOtpRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<VerifyOtpRepo> verifyOtpRepoProvider;

  private ForgetPasswordViewModel_Factory(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    this.verifyOtpRepoProvider = verifyOtpRepoProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    return newInstance(verifyOtpRepoProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(
      Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    return new ForgetPasswordViewModel_Factory(verifyOtpRepoProvider);
  }

  /**
   * Static path shared by get, and usable directly when a VerifyOtpRepo is already in hand.
   */
  public static ForgetPasswordViewModel newInstance(VerifyOtpRepo verifyOtpRepo) {
    return new ForgetPasswordViewModel(verifyOtpRepo);
  }
}
