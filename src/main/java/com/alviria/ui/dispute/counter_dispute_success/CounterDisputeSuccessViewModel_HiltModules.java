/*
 * Registers CounterDisputeSuccessViewModel in two maps, each keyed lazily by its class. One map
 * holds the view model itself and the other holds a Boolean flag.
 */
package com.alviria.ui.dispute.counter_dispute_success;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CounterDisputeSuccessViewModel_HiltModules {
  private CounterDisputeSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CounterDisputeSuccessViewModel.class)
    public abstract ViewModel binds(CounterDisputeSuccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always the constant true; the entry only records that the class has a binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CounterDisputeSuccessViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
