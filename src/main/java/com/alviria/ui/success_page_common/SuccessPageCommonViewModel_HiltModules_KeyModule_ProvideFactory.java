/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean> served from one lazily created instance.
 * get boxes the primitive result. Because provide returns true, the key-map entry for
 * SuccessPageCommonViewModel is always true.
 */
package com.alviria.ui.success_page_common;

import dagger.internal.Factory;

public final class SuccessPageCommonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuccessPageCommonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuccessPageCommonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once, the first time create reaches this holder.
   */
  private static final class InstanceHolder {
    static final SuccessPageCommonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessPageCommonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
