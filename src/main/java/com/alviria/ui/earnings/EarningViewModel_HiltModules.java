package com.alviria.ui.earnings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers EarningViewModel with Hilt under a lazy class key. BindsModule exposes the instance as
 * a ViewModel under that key, and KeyModule adds a true marker under the same key.
 */
public final class EarningViewModel_HiltModules {
  private EarningViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EarningViewModel.class)
    public abstract ViewModel binds(EarningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EarningViewModel.class)
    public static boolean provide() {
      // Only the key is used; the value is always true.
      return true;
    }
  }
}
