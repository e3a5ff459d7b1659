/*
 * Registers SelectBusinessViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule exposes the view model under that key as a ViewModel. KeyModule adds a true entry
 * under the same key, marking the class as present.
 */
package com.alviria.ui.select_business;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectBusinessViewModel_HiltModules {
  private SelectBusinessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectBusinessViewModel.class)
    public abstract ViewModel binds(SelectBusinessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectBusinessViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
