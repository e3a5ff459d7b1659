/*
 * Supplies MenuViewModel objects through Dagger's Factory interface. The create method returns one
 * shared factory from a holder class, and each get call constructs a new view model.
 */
package com.alviria.ui.menu;

import dagger.internal.Factory;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  @Override
  public MenuViewModel get() {
    return newInstance();
  }

  public static MenuViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuViewModel newInstance() {
    return new MenuViewModel();
  }

  private static final class InstanceHolder {
    static final MenuViewModel_Factory INSTANCE = new MenuViewModel_Factory();
  }
}
