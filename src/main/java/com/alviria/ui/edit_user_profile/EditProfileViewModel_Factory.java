/*
 * Returns a new EditProfileViewModel on each get call, and because construction needs no
 * arguments, create hands out one shared factory.
 */
package com.alviria.ui.edit_user_profile;

import dagger.internal.Factory;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  @Override
  public EditProfileViewModel get() {
    return newInstance();
  }

  public static EditProfileViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditProfileViewModel newInstance() {
    return new EditProfileViewModel();
  }

  /**
   * INSTANCE is built once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    static final EditProfileViewModel_Factory INSTANCE = new EditProfileViewModel_Factory();
  }
}
