/*
 * Gives typed access to the identification layout: eight views set once through the constructor, a
 * nullable basic-detail view model slot, and static factories. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_identification, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given. bind instead wraps a tree that
 * is already inflated. Storing a new view model is left to the subclass, which also routes clicks
 * on the back image and the two account rows to that model's navigator.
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
 * Views of R.layout.fragment_identification that the code uses, and its basicDetailViewModel variable (BR id 7).
 */
public abstract class FragmentIdentificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout accountOpener;

  @NonNull
  public final android.widget.LinearLayout accountOwner;

  @NonNull
  public final android.widget.LinearLayout constOpenerDetail;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbLogIn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIdentification;

  @NonNull
  public final android.widget.TextView txtAccountOpener;

  @NonNull
  public final android.widget.TextView txtAccountOwner;

  @Bindable
  protected com.alviria.ui.signup.about_you.BasicDetailViewModel mBasicDetailViewModel;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, and the subclass
   * casts each binding slot in this same order. Adding a view means changing both lists together.
   */
  protected FragmentIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout accountOpener,
      android.widget.LinearLayout accountOwner,
      android.widget.LinearLayout constOpenerDetail,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbLogIn,
      androidx.recyclerview.widget.RecyclerView rvIdentification,
      android.widget.TextView txtAccountOpener,
      android.widget.TextView txtAccountOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountOpener = accountOpener;
    this.accountOwner = accountOwner;
    this.constOpenerDetail = constOpenerDetail;
    this.imgBack = imgBack;
    this.lbLogIn = lbLogIn;
    this.rvIdentification = rvIdentification;
    this.txtAccountOpener = txtAccountOpener;
    this.txtAccountOwner = txtAccountOwner;
  }

  /**
   * Callers set the model through here or through setVariable with its id. The subclass reads the
   * stored field on each click, so a model set after inflation still takes effect.
   */
  public abstract void setBasicDetailViewModel(@Nullable com.alviria.ui.signup.about_you.BasicDetailViewModel basicDetailViewModel);

  @Nullable
  public com.alviria.ui.signup.about_you.BasicDetailViewModel getBasicDetailViewModel() {
    return mBasicDetailViewModel;
  }

  @NonNull
  public static FragmentIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentificationBinding>inflateInternal(inflater, R.layout.fragment_identification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and no container applies
    // its layout attributes.
    return ViewDataBinding.<FragmentIdentificationBinding>inflateInternal(inflater, R.layout.fragment_identification, null, false, component);
  }

  public static FragmentIdentificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views; it maps the existing tree under view against the
    // identification layout and casts the result.
    return (FragmentIdentificationBinding)bind(component, view, R.layout.fragment_identification);
  }
}
