/*
 * Registers BasicDetailViewModel under its class key in two Dagger map multibindings. BindsModule
 * maps the key to the view model itself, and KeyModule maps the same key to a constant true.
 */
package com.alviria.ui.signup.about_you;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BasicDetailViewModel_HiltModules {
  private BasicDetailViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BasicDetailViewModel.class)
    public abstract ViewModel binds(BasicDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BasicDetailViewModel.class)
    public static boolean provide() {
      // The returned value never varies, so every entry this module adds is true.
      return true;
    }
  }
}
