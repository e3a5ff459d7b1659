/*
 * Declares the typed binding for the splash screen. It exposes the ProgressBar and holds the
 * bindable SplashViewModel. The static inflate and bind overloads create or attach an instance
 * through ViewDataBinding for R.layout.fragment_splash. The subclass supplies the view and
 * implements setSplashViewModel.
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
 * Views of R.layout.fragment_splash that the code uses, and its splashViewModel variable (BR id 48).
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressSplash;

  /**
   * Holds the model last passed to setSplashViewModel. It stays null until then.
   */
  @Bindable
  protected com.alviria.ui.splash.SplashViewModel mSplashViewModel;

  /**
   * progressSplash is the only view passed up, and it comes from slot 1 of the subclass's bindings
   * array.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressSplash = progressSplash;
  }

  public abstract void setSplashViewModel(@Nullable com.alviria.ui.splash.SplashViewModel splashViewModel);

  @Nullable
  public com.alviria.ui.splash.SplashViewModel getSplashViewModel() {
    return mSplashViewModel;
  }

  /**
   * Inflates into root with the default component. The view is attached only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving placement of the view to the caller.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  /**
   * The view must come from fragment_splash, because the result of ViewDataBinding.bind is cast to
   * this type.
   */
  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
