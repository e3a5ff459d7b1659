/*
 * Registers CheckOutCardViewModel in two maps keyed lazily by its class. BindsModule maps the key
 * to the view model itself, typed as ViewModel, while KeyModule maps the same key to the constant
 * true.
 */
package com.alviria.ui.purchase.checkout_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckOutCardViewModel_HiltModules {
  private CheckOutCardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckOutCardViewModel.class)
    public abstract ViewModel binds(CheckOutCardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckOutCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
