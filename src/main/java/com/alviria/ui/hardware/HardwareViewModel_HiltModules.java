/*
 * Registers HardwareViewModel in two Dagger map multibindings, each keyed lazily by the view
 * model's class. BindsModule maps that class to the view model exposed as a ViewModel, and
 * KeyModule maps the same class key to the value true.
 */
package com.alviria.ui.hardware;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HardwareViewModel_HiltModules {
  private HardwareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HardwareViewModel.class)
    public abstract ViewModel binds(HardwareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HardwareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
