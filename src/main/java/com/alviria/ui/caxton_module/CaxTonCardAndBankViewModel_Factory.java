/*
 * Builds CaxTonCardAndBankViewModel objects for Dagger from a CaxtonRepo provider. The create
 * method wraps the provider, and each get call asks the provider for a repo and passes it to
 * newInstance.
 */
package com.alviria.ui.caxton_module;

import com.alviria.data.network.repo.CaxtonRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CaxTonCardAndBankViewModel_Factory implements Factory<CaxTonCardAndBankViewModel> {
  private final Provider<CaxtonRepo> caxtonRepoProvider;

  private CaxTonCardAndBankViewModel_Factory(Provider<CaxtonRepo> caxtonRepoProvider) {
    this.caxtonRepoProvider = caxtonRepoProvider;
  }

  @Override
  public CaxTonCardAndBankViewModel get() {
    // Every get returns a new view model. Whether the repo instance is reused depends on the
    // provider's scoping.
    return newInstance(caxtonRepoProvider.get());
  }

  public static CaxTonCardAndBankViewModel_Factory create(
      Provider<CaxtonRepo> caxtonRepoProvider) {
    return new CaxTonCardAndBankViewModel_Factory(caxtonRepoProvider);
  }

  public static CaxTonCardAndBankViewModel newInstance(CaxtonRepo caxtonRepo) {
    return new CaxTonCardAndBankViewModel(caxtonRepo);
  }
}
