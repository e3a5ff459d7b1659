/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger Factory of Boolean. create
 * hands out one shared instance from InstanceHolder, whose field the JVM initialises lazily and
 * thread-safely on first use.
 */
package com.alviria.ui.signup.verify_otp;

import dagger.internal.Factory;

public final class VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyOtpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
