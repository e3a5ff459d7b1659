/*
 * Registers ViewReportViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule exposes the view model under that key as a ViewModel. KeyModule adds a true entry
 * under the same key to mark the class as present.
 */
package com.alviria.ui.report.view_report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewReportViewModel_HiltModules {
  private ViewReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewReportViewModel.class)
    public abstract ViewModel binds(ViewReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewReportViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
