/*
 * Adds MotoPaymentViewModel to two Dagger map multibindings, each keyed lazily by its class:
 * KeyModule puts in the value true, and BindsModule puts in the MotoPaymentViewModel itself, typed
 * as ViewModel.
 */
package com.alviria.ui.payment_moto;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MotoPaymentViewModel_HiltModules {
  private MotoPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MotoPaymentViewModel.class)
    public static boolean provide() {
      // Only the entry's key matters; the value carries no data.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MotoPaymentViewModel.class)
    public abstract ViewModel binds(MotoPaymentViewModel vm);
  }
}
