/*
 * Creates AppIntroductionViewModel instances with no dependencies, so one shared factory instance,
 * built lazily by its holder class, serves every caller.
 */
package com.alviria.ui.app_intro;

import dagger.internal.Factory;

public final class AppIntroductionViewModel_Factory implements Factory<AppIntroductionViewModel> {
  @Override
  public AppIntroductionViewModel get() {
    // Each call still returns a new view model.
    return newInstance();
  }

  public static AppIntroductionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppIntroductionViewModel newInstance() {
    return new AppIntroductionViewModel();
  }

  private static final class InstanceHolder {
    static final AppIntroductionViewModel_Factory INSTANCE = new AppIntroductionViewModel_Factory();
  }
}
