/*
 * Enters VerifyOtpViewModel into two multibound maps under the same lazy class key. KeyModule maps
 * the key to true, and BindsModule maps it to the view model itself, typed as ViewModel.
 */
package com.alviria.ui.signup.verify_otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyOtpViewModel_HiltModules {
  private VerifyOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerifyOtpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The mapped instance comes from the existing VerifyOtpViewModel binding, with no extra
     * construction step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VerifyOtpViewModel.class)
    public abstract ViewModel binds(VerifyOtpViewModel vm);
  }
}
