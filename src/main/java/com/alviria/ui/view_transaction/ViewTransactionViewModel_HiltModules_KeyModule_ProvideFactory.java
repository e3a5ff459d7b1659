/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean> served from one lazily created instance.
 * get boxes the primitive result, so ViewTransactionViewModel's key-map value is always true.
 */
package com.alviria.ui.view_transaction;

import dagger.internal.Factory;

public final class ViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewTransactionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    static final ViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
