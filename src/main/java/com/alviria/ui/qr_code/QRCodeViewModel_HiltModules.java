/*
 * Places QRCodeViewModel into two map multibindings under its class key. BindsModule exposes the
 * view model as a ViewModel value, and KeyModule stores true under the same key.
 */
package com.alviria.ui.qr_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QRCodeViewModel_HiltModules {
  private QRCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QRCodeViewModel.class)
    public abstract ViewModel binds(QRCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QRCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
