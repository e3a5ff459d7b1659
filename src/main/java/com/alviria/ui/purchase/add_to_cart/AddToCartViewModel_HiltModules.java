/*
 * Registers AddToCartViewModel in two maps keyed lazily by its class. BindsModule maps the key to
 * the view model instance, typed as ViewModel, and KeyModule maps the same key to the constant
 * true, so both maps share one key.
 */
package com.alviria.ui.purchase.add_to_cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddToCartViewModel_HiltModules {
  private AddToCartViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddToCartViewModel.class)
    public abstract ViewModel binds(AddToCartViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddToCartViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
