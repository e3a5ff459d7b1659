/*
 * Registers SuccessPageCommonViewModel with Hilt through two Dagger modules that use the same lazy
 * class key. BindsModule places the view model in a map of ViewModel bindings. KeyModule places a
 * true flag under that key in a matching boolean map.
 */
package com.alviria.ui.success_page_common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuccessPageCommonViewModel_HiltModules {
  private SuccessPageCommonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SuccessPageCommonViewModel.class)
    public abstract ViewModel binds(SuccessPageCommonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SuccessPageCommonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
