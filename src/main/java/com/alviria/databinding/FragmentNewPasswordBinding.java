/*
 * Exposes four views of the new-password layout and the NewPasswordViewModel bound to it. The
 * static inflate and bind methods pass the layout id to ViewDataBinding.
 * FragmentNewPasswordBindingImpl fills the fields from its bindings array and implements the
 * setter. Only imgBack gets a click listener, which calls the navigator's onBackButtonClicked; the
 * password fields and the next button are plain references.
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
 * Views of R.layout.fragment_new_password that the code uses, and its newPasswordViewModel variable (BR id 36).
 */
public abstract class FragmentNewPasswordBinding extends ViewDataBinding {
  /**
   * Slot 3, found by id; cePassword below is slot 2. No binding code reads either field's text.
   */
  @NonNull
  public final com.alviria.custom_view.CustomEditText ceConfirmPassword;

  @NonNull
  public final com.alviria.custom_view.CustomEditText cePassword;

  /**
   * Slot 1, the only tagged view. Its click does nothing while the view model or its navigator is
   * null.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Slot 4, the highest slot, so the subclass maps 5 entries. The bindings attach no click
   * listener to it.
   */
  @NonNull
  public final com.alviria.custom_view.LoadingButton lbNext;

  /**
   * Null until setNewPasswordViewModel runs; the subclass reads it when a click arrives.
   */
  @Bindable
  protected com.alviria.ui.change_password.new_password.NewPasswordViewModel mNewPasswordViewModel;

  protected FragmentNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.custom_view.CustomEditText ceConfirmPassword,
      com.alviria.custom_view.CustomEditText cePassword,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceConfirmPassword = ceConfirmPassword;
    this.cePassword = cePassword;
    this.imgBack = imgBack;
    this.lbNext = lbNext;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x1, notifies BR id 36 and requests a rebind.
   */
  public abstract void setNewPasswordViewModel(@Nullable com.alviria.ui.change_password.new_password.NewPasswordViewModel newPasswordViewModel);

  @Nullable
  public com.alviria.ui.change_password.new_password.NewPasswordViewModel getNewPasswordViewModel() {
    return mNewPasswordViewModel;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_password, null, false, component);
  }

  public static FragmentNewPasswordBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewPasswordBinding)bind(component, view, R.layout.fragment_new_password);
  }
}
