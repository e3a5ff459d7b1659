/*
 * Registers WithdrawConfirmViewModel under its class key in two Dagger maps. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.alviria.ui.withdraw.withdraw_confirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithdrawConfirmViewModel_HiltModules {
  private WithdrawConfirmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WithdrawConfirmViewModel.class)
    public abstract ViewModel binds(WithdrawConfirmViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawConfirmViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters here; the value is a constant.
      return true;
    }
  }
}
