/*
 * Registers BankDetailViewModel with Dagger under a class key that is resolved lazily by name.
 * BindsModule puts the view model into a map of ViewModel values, and KeyModule puts true under
 * the same key in a second map.
 */
package com.alviria.ui.bank_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankDetailViewModel_HiltModules {
  /**
   * Private so the outer class is never instantiated; it only groups the two nested modules.
   */
  private BankDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankDetailViewModel.class)
    public abstract ViewModel binds(BankDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankDetailViewModel.class)
    public static boolean provide() {
      // Constant value; only the key's presence in the map matters here.
      return true;
    }
  }
}
