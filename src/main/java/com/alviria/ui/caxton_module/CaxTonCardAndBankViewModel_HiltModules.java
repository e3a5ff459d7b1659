/*
 * Registers CaxTonCardAndBankViewModel in two Dagger maps keyed lazily by its class. BindsModule
 * maps the class to the injected instance as a ViewModel, and KeyModule maps the same class to
 * true.
 */
package com.alviria.ui.caxton_module;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CaxTonCardAndBankViewModel_HiltModules {
  private CaxTonCardAndBankViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CaxTonCardAndBankViewModel.class)
    public abstract ViewModel binds(CaxTonCardAndBankViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CaxTonCardAndBankViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
