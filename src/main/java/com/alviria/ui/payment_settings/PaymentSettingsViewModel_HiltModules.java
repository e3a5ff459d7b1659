/*
 * Adds PaymentSettingsViewModel to two Dagger map multibindings, each keyed lazily by its class:
 * KeyModule contributes the value true, and BindsModule contributes the PaymentSettingsViewModel
 * itself, typed as ViewModel.
 */
package com.alviria.ui.payment_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentSettingsViewModel_HiltModules {
  private PaymentSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentSettingsViewModel.class)
    public static boolean provide() {
      // The value carries no data; only the class key records the entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentSettingsViewModel.class)
    public abstract ViewModel binds(PaymentSettingsViewModel vm);
  }
}
