/*
 * Registers StatementsListViewModel in two multibound maps under the same lazy class key.
 * KeyModule maps the key to true, and BindsModule maps it to the instance, typed as ViewModel.
 */
package com.alviria.ui.statements_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatementsListViewModel_HiltModules {
  private StatementsListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatementsListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The mapped instance comes from the existing StatementsListViewModel binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StatementsListViewModel.class)
    public abstract ViewModel binds(StatementsListViewModel vm);
  }
}
