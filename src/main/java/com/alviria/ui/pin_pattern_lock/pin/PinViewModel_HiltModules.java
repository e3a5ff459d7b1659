/*
 * Registers PinViewModel in two maps that are keyed lazily by its class. BindsModule maps that key
 * to the view model itself, typed as ViewModel, and KeyModule maps the same key to the constant
 * true.
 */
package com.alviria.ui.pin_pattern_lock.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PinViewModel_HiltModules {
  private PinViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PinViewModel.class)
    public abstract ViewModel binds(PinViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PinViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
