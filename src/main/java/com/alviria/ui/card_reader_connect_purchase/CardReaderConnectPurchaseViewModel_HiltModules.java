/*
 * Registers CardReaderConnectPurchaseViewModel in two Dagger maps, each keyed lazily by the view
 * model's class. BindsModule maps the class to the injected instance, typed as ViewModel.
 * KeyModule maps the same class to the constant true.
 */
package com.alviria.ui.card_reader_connect_purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardReaderConnectPurchaseViewModel_HiltModules {
  private CardReaderConnectPurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardReaderConnectPurchaseViewModel.class)
    public abstract ViewModel binds(CardReaderConnectPurchaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardReaderConnectPurchaseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
