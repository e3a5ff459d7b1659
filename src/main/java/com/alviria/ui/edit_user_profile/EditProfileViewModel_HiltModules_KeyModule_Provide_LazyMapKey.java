package com.alviria.ui.edit_user_profile;

/**
 * Holds the class name used as the lazy map key of {@link EditProfileViewModel}.
 */
public final class EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Equals the view model's full class name; renaming the class leaves it stale.
   */
  public static String lazyClassKeyName = "com.alviria.ui.edit_user_profile.EditProfileViewModel";

  static EditProfileViewModel keepFieldType;
}
