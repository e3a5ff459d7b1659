/*
 * Registers ReportViewModel in two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule maps the key to the view model's own binding as a ViewModel. KeyModule puts a true
 * entry under the same key, marking the class as present.
 */
package com.alviria.ui.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportViewModel_HiltModules {
  private ReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportViewModel.class)
    public abstract ViewModel binds(ReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportViewModel.class)
    public static boolean provide() {
      // Only the key matters here, since the value is a fixed true flag.
      return true;
    }
  }
}
