/*
 * Registers CurrentPasswordViewModel with Hilt's view model maps under a lazy class key: KeyModule
 * contributes a true marker to a Boolean map, and BindsModule contributes the view model itself,
 * typed as ViewModel.
 */
package com.alviria.ui.change_password.current_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CurrentPasswordViewModel_HiltModules {
  private CurrentPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is only a marker, since the entry's class key is what names the view
     * model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CurrentPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CurrentPasswordViewModel.class)
    public abstract ViewModel binds(CurrentPasswordViewModel vm);
  }
}
