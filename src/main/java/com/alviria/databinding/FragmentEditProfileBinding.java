/*
 * Exposes the edit profile screen's role card, role field and back icon together with its
 * EditProfileViewModel. It creates instances by inflating R.layout.fragment_edit_profile or by
 * binding a view that is already inflated. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions, which give the
 * layout id to ViewDataBinding. The view model setter is abstract, and callers set the model on
 * the returned binding.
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
 * Views of R.layout.fragment_edit_profile: the role field in its card.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvRole;

  @NonNull
  public final android.widget.EditText edtRole;

  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Only the subclass setter writes this field; it is null until a model is set.
   */
  @Bindable
  protected com.alviria.ui.edit_user_profile.EditProfileViewModel mEditProfileViewModel;

  /**
   * The order cvRole, edtRole, imgBack must match the casts a subclass makes from its slot array.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvRole,
      android.widget.EditText edtRole,
      android.widget.ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRole = cvRole;
    this.edtRole = edtRole;
    this.imgBack = imgBack;
  }

  /**
   * Null is accepted.
   */
  public abstract void setEditProfileViewModel(@Nullable com.alviria.ui.edit_user_profile.EditProfileViewModel editProfileViewModel);

  @Nullable
  public com.alviria.ui.edit_user_profile.EditProfileViewModel getEditProfileViewModel() {
    return mEditProfileViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding rooted at the view inflated from R.layout.fragment_edit_profile.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // For a view already inflated from R.layout.fragment_edit_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this layout's binding type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
