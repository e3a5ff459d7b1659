/*
 * Reuses one stateless factory kept in the nested holder class; get boxes the result of provide,
 * which comes from DisputeViewModel_HiltModules.KeyModule.provide and is always true.
 */
package com.alviria.ui.dispute;

import dagger.internal.Factory;

public final class DisputeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DisputeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DisputeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DisputeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisputeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
