/*
 * Builds a CardPaymentViewModel for Dagger. Create wraps a LoginRepo provider, and each get call
 * asks it for a repo and passes that repo to newInstance, which calls the constructor.
 */
package com.alviria.ui.card_payment;

import com.alviria.data.network.repo.LoginRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardPaymentViewModel_Factory implements Factory<CardPaymentViewModel> {
  private final Provider<LoginRepo> loginRepoProvider;

  private CardPaymentViewModel_Factory(Provider<LoginRepo> loginRepoProvider) {
    this.loginRepoProvider = loginRepoProvider;
  }

  @Override
  public CardPaymentViewModel get() {
    // A new view model per call; sharing of the repo is decided by the provider's scope.
    return newInstance(loginRepoProvider.get());
  }

  public static CardPaymentViewModel_Factory create(Provider<LoginRepo> loginRepoProvider) {
    return new CardPaymentViewModel_Factory(loginRepoProvider);
  }

  public static CardPaymentViewModel newInstance(LoginRepo loginRepo) {
    return new CardPaymentViewModel(loginRepo);
  }
}
