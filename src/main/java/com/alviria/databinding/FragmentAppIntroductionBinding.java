/*
 * Declares the typed holder for the app introduction layout: one non-null text view and a bindable
 * view model slot. Its static factories inflate R.layout.fragment_app_introduction or attach to an
 * existing view. The overloads without a component fill in the default component and delegate, so
 * every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by the layout
 * id. The concrete subclass they return supplies the view lookup and implements the abstract
 * setter.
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
 * Views of R.layout.fragment_app_introduction that the code uses, and its appIntroductionViewModel variable (BR id 5).
 */
public abstract class FragmentAppIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtGetStarted;

  /**
   * Null until the subclass's setter stores a view model; getAppIntroductionViewModel returns
   * whatever was last stored, including null.
   */
  @Bindable
  protected com.alviria.ui.app_intro.AppIntroductionViewModel mAppIntroductionViewModel;

  /**
   * The subclass passes the view it found; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected FragmentAppIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtGetStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtGetStarted = txtGetStarted;
  }

  public abstract void setAppIntroductionViewModel(@Nullable com.alviria.ui.app_intro.AppIntroductionViewModel appIntroductionViewModel);

  @Nullable
  public com.alviria.ui.app_intro.AppIntroductionViewModel getAppIntroductionViewModel() {
    return mAppIntroductionViewModel;
  }

  @NonNull
  public static FragmentAppIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentAppIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppIntroductionBinding>inflateInternal(inflater, R.layout.fragment_app_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated root is returned detached.
    return ViewDataBinding.<FragmentAppIntroductionBinding>inflateInternal(inflater, R.layout.fragment_app_introduction, null, false, component);
  }

  public static FragmentAppIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of R.layout.fragment_app_introduction, which is what
    // bind uses to choose the binding class.
    return (FragmentAppIntroductionBinding)bind(component, view, R.layout.fragment_app_introduction);
  }
}
