/*
 * Registers ActivitiesViewModel in Dagger's map multibindings: BindsModule maps its class key to
 * the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.alviria.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActivitiesViewModel_HiltModules {
  private ActivitiesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActivitiesViewModel.class)
    public abstract ViewModel binds(ActivitiesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActivitiesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
