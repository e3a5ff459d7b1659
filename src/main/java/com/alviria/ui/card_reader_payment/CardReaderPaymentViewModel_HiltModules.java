/*
 * Registers CardReaderPaymentViewModel in two Dagger maps keyed lazily by its class. BindsModule
 * maps the class to the injected instance as a ViewModel, and KeyModule maps the same class to
 * true.
 */
package com.alviria.ui.card_reader_payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardReaderPaymentViewModel_HiltModules {
  private CardReaderPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardReaderPaymentViewModel.class)
    public abstract ViewModel binds(CardReaderPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardReaderPaymentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
