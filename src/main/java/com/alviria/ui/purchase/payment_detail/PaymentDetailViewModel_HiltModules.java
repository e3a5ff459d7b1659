/*
 * Enters PaymentDetailViewModel into two map multibindings under its class key. BindsModule maps
 * the key to the view model typed as ViewModel, and KeyModule maps the same key to true; both
 * entries use the same LazyClassKey value.
 */
package com.alviria.ui.purchase.payment_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentDetailViewModel_HiltModules {
  private PaymentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentDetailViewModel.class)
    public abstract ViewModel binds(PaymentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
