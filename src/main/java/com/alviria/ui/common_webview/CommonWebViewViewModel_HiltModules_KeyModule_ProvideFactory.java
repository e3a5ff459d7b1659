/*
 * Shares one stateless factory through the nested holder: create returns that instance, and get
 * boxes what provide returns. Provide hands straight off to
 * CommonWebViewViewModel_HiltModules.KeyModule.provide, so the result is always true.
 */
package com.alviria.ui.common_webview;

import dagger.internal.Factory;

// Supplies the KeyModule's map key entry for CommonWebViewViewModel
public final class CommonWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommonWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommonWebViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    static final CommonWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
