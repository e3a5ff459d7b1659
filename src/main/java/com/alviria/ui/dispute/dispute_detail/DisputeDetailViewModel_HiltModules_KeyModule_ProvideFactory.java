/*
 * Hands Dagger the Boolean marker from KeyModule. Both get and the static provide delegate to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.alviria.ui.dispute.dispute_detail;

import dagger.internal.Factory;

public final class DisputeDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DisputeDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DisputeDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, the first time create is called.
   */
  private static final class InstanceHolder {
    static final DisputeDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisputeDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
