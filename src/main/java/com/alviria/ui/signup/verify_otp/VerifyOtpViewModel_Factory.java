/*
 * Creates VerifyOtpViewModel objects for Dagger. create stores a VerifyOtpRepo provider, and each
 * get call fetches a repo and passes it to newInstance, which calls the constructor.
 */
package com.alviria.ui.signup.verify_otp;

import com.alviria.data.network.repo.VerifyOtpRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyOtpViewModel_Factory implements Factory<VerifyOtpViewModel> {
  private final Provider<VerifyOtpRepo> verifyOtpRepoProvider;

  private VerifyOtpViewModel_Factory(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    this.verifyOtpRepoProvider = verifyOtpRepoProvider;
  }

  @Override
  public VerifyOtpViewModel get() {
    // Nothing is cached here, so two get calls return two separate view models.
    return newInstance(verifyOtpRepoProvider.get());
  }

  public static VerifyOtpViewModel_Factory create(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    return new VerifyOtpViewModel_Factory(verifyOtpRepoProvider);
  }

  public static VerifyOtpViewModel newInstance(VerifyOtpRepo verifyOtpRepo) {
    return new VerifyOtpViewModel(verifyOtpRepo);
  }
}
