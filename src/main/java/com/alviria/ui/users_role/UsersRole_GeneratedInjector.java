package com.alviria.ui.users_role;

public interface UsersRole_GeneratedInjector {
  /**
   * The component calls this to fill UsersRole's injected fields after the instance exists.
   */
  void injectUsersRole(UsersRole usersRole);
}
