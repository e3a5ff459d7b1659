/*
 * Creates QRCodeViewModel instances backed by a BaseRepo. Unlike the no-argument factories, create
 * makes a new factory on each call, holding the repo provider. get asks that provider for a repo
 * every time a view model is built.
 */
package com.alviria.ui.qr_code;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QRCodeViewModel_Factory implements Factory<QRCodeViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private QRCodeViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public QRCodeViewModel get() {
    return newInstance(baseRepoProvider.get());
  }

  public static QRCodeViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new QRCodeViewModel_Factory(baseRepoProvider);
  }

  public static QRCodeViewModel newInstance(BaseRepo baseRepo) {
    return new QRCodeViewModel(baseRepo);
  }
}
