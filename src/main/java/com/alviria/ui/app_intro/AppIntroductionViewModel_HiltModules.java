/*
 * Registers AppIntroductionViewModel in Dagger's map multibindings under a lazy class key:
 * BindsModule adds it as a ViewModel, and KeyModule adds the value true for the same key.
 */
package com.alviria.ui.app_intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppIntroductionViewModel_HiltModules {
  private AppIntroductionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppIntroductionViewModel.class)
    public abstract ViewModel binds(AppIntroductionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * The constructor is private because provide() is static, so no instance is needed.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppIntroductionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
