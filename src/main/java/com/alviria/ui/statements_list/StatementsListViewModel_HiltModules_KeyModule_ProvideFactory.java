/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger Factory of Boolean. create
 * returns a single shared instance from InstanceHolder, which the JVM initialises lazily and once,
 * on first access.
 */
package com.alviria.ui.statements_list;

import dagger.internal.Factory;

public final class StatementsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatementsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatementsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StatementsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatementsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
