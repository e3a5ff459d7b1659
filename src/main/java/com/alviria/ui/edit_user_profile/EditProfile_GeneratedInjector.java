package com.alviria.ui.edit_user_profile;

public interface EditProfile_GeneratedInjector {
  /**
   * The component calls this to fill EditProfile's injected fields after the instance exists.
   */
  void injectEditProfile(EditProfile editProfile);
}
