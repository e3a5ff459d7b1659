/*
 * Declares the views of the user role layout: a back image, a role list and two name text views.
 * It also holds a UsersRoleViewModel variable and offers static inflate and bind factories. The
 * overloads without a component use DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated overloads, which pass R.layout.fragment_users_role to ViewDataBinding.inflateInternal
 * or bind. A subclass implements setUsersRoleViewModel, and the getter returns the stored field.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alviria.R;

/**
 * Views of R.layout.fragment_users_role: the user initials and name and the role list.
 */
public abstract class FragmentUsersRoleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUserRole;

  /**
   * Only the views are exposed here; setting their text is left to code outside this class.
   */
  @NonNull
  public final android.widget.TextView txtUserName;

  @NonNull
  public final android.widget.TextView txtUserNameFirst;

  /**
   * Stays null until a view model is set, so getUsersRoleViewModel may return null.
   */
  @Bindable
  protected com.alviria.ui.users_role.UsersRoleViewModel mUsersRoleViewModel;

  /**
   * The parameters are in alphabetical order of the field names, and a subclass must pass views in
   * the same order.
   */
  protected FragmentUsersRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      androidx.recyclerview.widget.RecyclerView rvUserRole,
      android.widget.TextView txtUserName,
      android.widget.TextView txtUserNameFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvUserRole = rvUserRole;
    this.txtUserName = txtUserName;
    this.txtUserNameFirst = txtUserNameFirst;
  }

  public abstract void setUsersRoleViewModel(@Nullable com.alviria.ui.users_role.UsersRoleViewModel usersRoleViewModel);

  @Nullable
  public com.alviria.ui.users_role.UsersRoleViewModel getUsersRoleViewModel() {
    return mUsersRoleViewModel;
  }

  @NonNull
  public static FragmentUsersRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentUsersRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersRoleBinding>inflateInternal(inflater, R.layout.fragment_users_role, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsersRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a view with no parent layout parameters applied.
    return ViewDataBinding.<FragmentUsersRoleBinding>inflateInternal(inflater, R.layout.fragment_users_role, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_users_role.
   */
  public static FragmentUsersRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this class.
    return (FragmentUsersRoleBinding)bind(component, view, R.layout.fragment_users_role);
  }
}
