/*
 * Exposes KeyModule's true marker for SendReceiptViewModel as a Dagger Factory<Boolean>. create()
 * returns one shared instance held in a nested holder class. get() boxes the plain boolean that
 * provide() returns from the module.
 */
package com.alviria.ui.send_receipt;

import dagger.internal.Factory;

public final class SendReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendReceiptViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SendReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
