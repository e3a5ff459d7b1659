/*
 * Registers DisputeViewModel in two Dagger map multibindings under one lazy class key: BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.alviria.ui.dispute;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DisputeViewModel_HiltModules {
  private DisputeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(DisputeViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(DisputeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(DisputeViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
