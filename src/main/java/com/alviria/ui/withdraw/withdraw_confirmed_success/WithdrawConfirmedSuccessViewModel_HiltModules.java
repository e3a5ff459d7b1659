/*
 * Adds WithdrawConfirmedSuccessViewModel under its class key to two Dagger maps. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps the same key to the constant true.
 */
package com.alviria.ui.withdraw.withdraw_confirmed_success;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithdrawConfirmedSuccessViewModel_HiltModules {
  private WithdrawConfirmedSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WithdrawConfirmedSuccessViewModel.class)
    public abstract ViewModel binds(WithdrawConfirmedSuccessViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawConfirmedSuccessViewModel.class)
    public static boolean provide() {
      // The value itself is not meaningful; the key's presence in the map is.
      return true;
    }
  }
}
