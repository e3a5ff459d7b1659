/*
 * Registers MerchantActivationViewModel in Dagger's ViewModel multibinding maps: BindsModule maps
 * its class key to the injected view model, and KeyModule maps the same class key to true in a
 * second map of booleans.
 */
package com.alviria.ui.merchant_activation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MerchantActivationViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private MerchantActivationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MerchantActivationViewModel.class)
    public abstract ViewModel binds(MerchantActivationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MerchantActivationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
