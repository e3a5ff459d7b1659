/*
 * Supplies the constant true from AppIntroductionViewModel_HiltModules.KeyModule.provide() as a
 * Boolean, via one shared factory instance that the holder class creates on first use.
 */
package com.alviria.ui.app_intro;

import dagger.internal.Factory;

public final class AppIntroductionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppIntroductionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so that the value stays defined in one place, KeyModule.
    return AppIntroductionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AppIntroductionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppIntroductionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
