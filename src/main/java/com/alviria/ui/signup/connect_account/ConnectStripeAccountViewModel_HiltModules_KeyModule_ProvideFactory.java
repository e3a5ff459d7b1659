/*
 * Wraps KeyModule.provide as a Factory<Boolean>. create returns one shared instance, and the
 * holder class creates it lazily when it is first accessed.
 */
package com.alviria.ui.signup.connect_account;

import dagger.internal.Factory;

public final class ConnectStripeAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConnectStripeAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegating here keeps the returned value identical to the module's constant true.
    return ConnectStripeAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConnectStripeAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectStripeAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
