/*
 * Reuses a single stateless factory held by the nested holder class; get boxes the result of
 * provide, which comes from AcceptDisputeViewModel_HiltModules.KeyModule.provide and is always
 * true.
 */
package com.alviria.ui.dispute.accept_dispute;

import dagger.internal.Factory;

public final class AcceptDisputeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AcceptDisputeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AcceptDisputeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AcceptDisputeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AcceptDisputeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
