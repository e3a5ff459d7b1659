/*
 * Builds ChangeEmailAddressViewModel for Dagger. create wraps a Provider of VerifyOtpRepo. Each
 * get() pulls a repo from that provider and passes it to newInstance, which calls the constructor.
 */
package com.alviria.ui.change_email_address;

import com.alviria.data.network.repo.VerifyOtpRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeEmailAddressViewModel_Factory implements Factory<ChangeEmailAddressViewModel> {
  private final Provider<VerifyOtpRepo> verifyOtpRepoProvider;

  private ChangeEmailAddressViewModel_Factory(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    this.verifyOtpRepoProvider = verifyOtpRepoProvider;
  }

  @Override
  public ChangeEmailAddressViewModel get() {
    // Every call constructs a new view model; whether the repo is shared depends on the provider's
    // binding.
    return newInstance(verifyOtpRepoProvider.get());
  }

  public static ChangeEmailAddressViewModel_Factory create(
      Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    return new ChangeEmailAddressViewModel_Factory(verifyOtpRepoProvider);
  }

  /**
   * Static, so code that already holds a repo can build the view model without a provider.
   */
  public static ChangeEmailAddressViewModel newInstance(VerifyOtpRepo verifyOtpRepo) {
    return new ChangeEmailAddressViewModel(verifyOtpRepo);
  }
}
