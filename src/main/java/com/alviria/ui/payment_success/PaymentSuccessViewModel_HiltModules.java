/*
 * Registers PaymentSuccessViewModel in two Dagger map multibindings, both keyed lazily by its
 * class: KeyModule puts a constant true flag into one map, and BindsModule puts the view model
 * itself, typed as ViewModel, into another.
 */
package com.alviria.ui.payment_success;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentSuccessViewModel_HiltModules {
  private PaymentSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true on every call; the map key, not this value, identifies the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentSuccessViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(PaymentSuccessViewModel.class)
    @IntoMap
    public abstract ViewModel binds(PaymentSuccessViewModel vm);
  }
}
