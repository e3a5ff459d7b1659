/*
 * Hands out CommonWebViewViewModel objects through one shared, stateless factory: create returns
 * the holder's instance, and each get call builds a new view model through newInstance, which
 * needs no dependencies.
 */
package com.alviria.ui.common_webview;

import dagger.internal.Factory;

// This class is used to create a CommonWebViewViewModel instance using Factory Pattern
public final class CommonWebViewViewModel_Factory implements Factory<CommonWebViewViewModel> {
  @Override
  public CommonWebViewViewModel get() {
    return newInstance();
  }

  public static CommonWebViewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonWebViewViewModel newInstance() {
    return new CommonWebViewViewModel();
  }

  /**
   * The holder class is only initialised when create first reads INSTANCE, so the shared factory
   * is built lazily, and the JVM's class initialisation makes it thread-safe.
   */
  private static final class InstanceHolder {
    static final CommonWebViewViewModel_Factory INSTANCE = new CommonWebViewViewModel_Factory();
  }
}
