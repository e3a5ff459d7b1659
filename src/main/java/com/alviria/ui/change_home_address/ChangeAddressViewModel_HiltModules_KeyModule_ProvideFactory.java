/*
 * Supplies the KeyModule boolean entry as a Dagger Factory. get and provide both delegate to
 * KeyModule.provide, so they always yield true.
 */
package com.alviria.ui.change_home_address;

import dagger.internal.Factory;

public final class ChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeAddressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * create returns this single instance, built when InstanceHolder is first loaded.
   */
  private static final class InstanceHolder {
    static final ChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
