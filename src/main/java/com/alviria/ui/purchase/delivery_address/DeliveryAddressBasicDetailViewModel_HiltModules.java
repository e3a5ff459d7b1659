/*
 * Registers DeliveryAddressBasicDetailViewModel in two map multibindings keyed by its class.
 * BindsModule enters the view model as a ViewModel value, and KeyModule enters true under the same
 * class key. The abstract binds method has no body because Binds only aliases the concrete type to
 * ViewModel.
 */
package com.alviria.ui.purchase.delivery_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeliveryAddressBasicDetailViewModel_HiltModules {
  private DeliveryAddressBasicDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeliveryAddressBasicDetailViewModel.class)
    public abstract ViewModel binds(DeliveryAddressBasicDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeliveryAddressBasicDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
