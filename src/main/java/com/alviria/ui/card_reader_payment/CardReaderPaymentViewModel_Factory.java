/*
 * Builds CardReaderPaymentViewModel objects for Dagger from a BaseRepo provider. The create method
 * wraps the provider. Each get call asks the provider for a repo and passes it to newInstance.
 */
package com.alviria.ui.card_reader_payment;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardReaderPaymentViewModel_Factory implements Factory<CardReaderPaymentViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private CardReaderPaymentViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public CardReaderPaymentViewModel get() {
    // Every get returns a new view model. Whether the repo is shared between those view models
    // depends on how the provider is scoped.
    return newInstance(baseRepoProvider.get());
  }

  public static CardReaderPaymentViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new CardReaderPaymentViewModel_Factory(baseRepoProvider);
  }

  public static CardReaderPaymentViewModel newInstance(BaseRepo baseRepo) {
    return new CardReaderPaymentViewModel(baseRepo);
  }
}
