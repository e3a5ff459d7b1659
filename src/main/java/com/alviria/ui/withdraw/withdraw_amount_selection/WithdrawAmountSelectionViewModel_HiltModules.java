/*
 * Registers WithdrawAmountSelectionViewModel with Dagger under its class key through two modules.
 * BindsModule maps the key to the view model, typed as ViewModel. KeyModule maps the same key to
 * true.
 */
package com.alviria.ui.withdraw.withdraw_amount_selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithdrawAmountSelectionViewModel_HiltModules {
  private WithdrawAmountSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic of its own; the map value comes from whatever binding
     * supplies WithdrawAmountSelectionViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WithdrawAmountSelectionViewModel.class)
    public abstract ViewModel binds(WithdrawAmountSelectionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawAmountSelectionViewModel.class)
    public static boolean provide() {
      // The constant true is the map value; only the presence of the key carries meaning.
      return true;
    }
  }
}
