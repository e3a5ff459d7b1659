/*
 * Builds ChangeAddressViewModel for Dagger. create wraps a Provider of VerifyOtpRepo. Each get()
 * pulls a repo from that provider and passes it to newInstance, which calls the constructor.
 */
package com.alviria.ui.change_home_address;

import com.alviria.data.network.repo.VerifyOtpRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeAddressViewModel_Factory implements Factory<ChangeAddressViewModel> {
  private final Provider<VerifyOtpRepo> verifyOtpRepoProvider;

  private ChangeAddressViewModel_Factory(Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    this.verifyOtpRepoProvider = verifyOtpRepoProvider;
  }

  @Override
  public ChangeAddressViewModel get() {
    // A new view model is built on every call; how the repo is shared depends on the provider.
    return newInstance(verifyOtpRepoProvider.get());
  }

  public static ChangeAddressViewModel_Factory create(
      Provider<VerifyOtpRepo> verifyOtpRepoProvider) {
    return new ChangeAddressViewModel_Factory(verifyOtpRepoProvider);
  }

  public static ChangeAddressViewModel newInstance(VerifyOtpRepo verifyOtpRepo) {
    return new ChangeAddressViewModel(verifyOtpRepo);
  }
}
