/*
 * Registers AcceptDisputeViewModel in two Dagger map multibindings under the same lazy class key:
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.alviria.ui.dispute.accept_dispute;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AcceptDisputeViewModel_HiltModules {
  private AcceptDisputeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(AcceptDisputeViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(AcceptDisputeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(AcceptDisputeViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
