/*
 * Gives typed access to the home layout: three views that the concrete subclass hands to the
 * constructor once, a nullable home view model slot, and static factories. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_home. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). bind wraps a view tree that is
 * already inflated instead of creating one. The view model setter is abstract so that the subclass
 * can mark its dirty flag and request a rebind when the model changes.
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
 * Views of R.layout.fragment_home that the code uses, and its homeViewModel variable (BR id 31).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressHome;

  @NonNull
  public final com.alviria.custom_view.carouselview.CarouselView rvTransaction;

  @NonNull
  public final android.widget.TextView txtBusinessName;

  /**
   * Protected so the subclass setter can store into it. getHomeViewModel returns it unchanged, so
   * it is null until a model is set.
   */
  @Bindable
  protected com.alviria.ui.home.HomeViewModel mHomeViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressHome,
      com.alviria.custom_view.carouselview.CarouselView rvTransaction,
      android.widget.TextView txtBusinessName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressHome = progressHome;
    this.rvTransaction = rvTransaction;
    this.txtBusinessName = txtBusinessName;
  }

  public abstract void setHomeViewModel(@Nullable com.alviria.ui.home.HomeViewModel homeViewModel);

  @Nullable
  public com.alviria.ui.home.HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root's layout attributes have no container to build parameters
    // from, and the tree stays detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
