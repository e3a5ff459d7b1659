/*
 * Registers ConnectStripeAccountViewModel under its class key in two Dagger map multibindings.
 * BindsModule contributes the view model as a ViewModel, and KeyModule contributes a constant true
 * for the same key.
 */
package com.alviria.ui.signup.connect_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectStripeAccountViewModel_HiltModules {
  private ConnectStripeAccountViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ConnectStripeAccountViewModel.class)
    public abstract ViewModel binds(ConnectStripeAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ConnectStripeAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
