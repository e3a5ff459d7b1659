/*
 * Puts PaymentLinkViewModel into Dagger's ViewModel multibindings: BindsModule maps its class key
 * to the injected view model, and KeyModule maps the same key to true in a second map.
 */
package com.alviria.ui.pay_by_link;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentLinkViewModel_HiltModules {
  /**
   * The private constructor stops anyone from instantiating this outer holder.
   */
  private PaymentLinkViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentLinkViewModel.class)
    public abstract ViewModel binds(PaymentLinkViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentLinkViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
