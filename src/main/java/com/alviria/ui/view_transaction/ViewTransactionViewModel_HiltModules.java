/*
 * Registers ViewTransactionViewModel with Hilt under one lazy class key. BindsModule puts it in
 * the ViewModel map, and KeyModule puts true under the same key in the boolean map.
 */
package com.alviria.ui.view_transaction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewTransactionViewModel_HiltModules {
  private ViewTransactionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds makes Dagger supply the concrete view model as a ViewModel, with no provider method
     * body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ViewTransactionViewModel.class)
    public abstract ViewModel binds(ViewTransactionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewTransactionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
