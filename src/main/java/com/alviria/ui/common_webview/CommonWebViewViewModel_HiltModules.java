/*
 * Registers CommonWebViewViewModel in two Dagger map multibindings under the same lazy class key:
 * BindsModule maps the key to the view model, typed as ViewModel, and KeyModule maps the same key
 * to a Boolean.
 */
package com.alviria.ui.common_webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Hilt modules that put CommonWebViewViewModel into the ViewModel map
public final class CommonWebViewViewModel_HiltModules {
  /**
   * The private constructor stops the outer class from being instantiated; it only groups the two
   * modules.
   */
  private CommonWebViewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(CommonWebViewViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(CommonWebViewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(CommonWebViewViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      // The entry is a constant true for this key.
      return true;
    }
  }
}
