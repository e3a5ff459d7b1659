/*
 * Adds FaceLockViewModel to two Dagger map multibindings keyed lazily by its class: KeyModule
 * contributes a constant true under that key, and BindsModule contributes the view model, typed as
 * ViewModel.
 */
package com.alviria.ui.pin_pattern_lock.facelock;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FaceLockViewModel_HiltModules {
  private FaceLockViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaceLockViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as its ViewModel supertype, with no wrapping.
     */
    @Binds
    @LazyClassKey(FaceLockViewModel.class)
    @IntoMap
    public abstract ViewModel binds(FaceLockViewModel vm);
  }
}
