/*
 * Registers ChangeAddressViewModel in two Dagger maps keyed lazily by its class. BindsModule binds
 * the instance into a map of ViewModel, and KeyModule puts a boolean under the same key.
 */
package com.alviria.ui.change_home_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeAddressViewModel_HiltModules {
  private ChangeAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangeAddressViewModel.class)
    public abstract ViewModel binds(ChangeAddressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeAddressViewModel.class)
    public static boolean provide() {
      // The value is fixed; only the entry's presence under the class key matters.
      return true;
    }
  }
}
