/*
 * Exposes QRCodeViewModel's KeyModule flag as a Factory<Boolean>. get boxes the result of provide,
 * which defers to KeyModule.provide and so is always true. create returns one lazily built shared
 * instance.
 */
package com.alviria.ui.qr_code;

import dagger.internal.Factory;

public final class QRCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QRCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QRCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QRCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QRCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
