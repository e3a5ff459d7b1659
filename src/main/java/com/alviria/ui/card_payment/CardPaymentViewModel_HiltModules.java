/*
 * Registers CardPaymentViewModel with Dagger under a class key resolved lazily by name.
 * BindsModule adds the view model to a map of ViewModel values, and KeyModule adds true under the
 * same key in a second map.
 */
package com.alviria.ui.card_payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardPaymentViewModel_HiltModules {
  /**
   * Private so the outer class is never instantiated; it only groups the two nested modules.
   */
  private CardPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardPaymentViewModel.class)
    public abstract ViewModel binds(CardPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardPaymentViewModel.class)
    public static boolean provide() {
      // Constant value; only the key's presence in the map matters here.
      return true;
    }
  }
}
