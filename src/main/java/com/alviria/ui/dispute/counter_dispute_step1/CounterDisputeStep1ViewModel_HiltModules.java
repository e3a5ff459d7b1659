/*
 * Registers CounterDisputeStep1ViewModel in two maps, each keyed lazily by its class. One map
 * holds the view model itself and the other holds a Boolean flag.
 */
package com.alviria.ui.dispute.counter_dispute_step1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CounterDisputeStep1ViewModel_HiltModules {
  private CounterDisputeStep1ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CounterDisputeStep1ViewModel.class)
    public abstract ViewModel binds(CounterDisputeStep1ViewModel vm);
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
    @LazyClassKey(CounterDisputeStep1ViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
