/*
 * Exposes the face lock screen's back, enable and skip views together with its FaceLockViewModel.
 * It builds instances by inflating R.layout.fragment_face_lock or by binding a view that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which hand the layout id to
 * ViewDataBinding. setFaceLockViewModel is abstract, so the subclass decides how a new model is
 * stored and rebound.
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
 * Views of R.layout.fragment_face_lock that the code uses, and its faceLockViewModel variable (BR id 26).
 */
public abstract class FragmentFaceLockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.TextView txtEnable;

  @NonNull
  public final android.widget.TextView txtSkip;

  /**
   * Only the subclass setter writes this field; it is null until a model is set.
   */
  @Bindable
  protected com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel mFaceLockViewModel;

  /**
   * The subclass passes its slots 1, 2 and 3 in this order, so reordering these parameters means
   * changing its casts too.
   */
  protected FragmentFaceLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.TextView txtEnable,
      android.widget.TextView txtSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.txtEnable = txtEnable;
    this.txtSkip = txtSkip;
  }

  /**
   * Null is accepted.
   */
  public abstract void setFaceLockViewModel(@Nullable com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel faceLockViewModel);

  @Nullable
  public com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel getFaceLockViewModel() {
    return mFaceLockViewModel;
  }

  @NonNull
  public static FragmentFaceLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentFaceLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot must be false; the binding's root is the inflated layout.
    return ViewDataBinding.<FragmentFaceLockBinding>inflateInternal(inflater, R.layout.fragment_face_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentFaceLockBinding>inflateInternal(inflater, R.layout.fragment_face_lock, null, false, component);
  }

  public static FragmentFaceLockBinding bind(@NonNull View view) {
    // For a view already inflated from R.layout.fragment_face_lock.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this layout's binding type.
    return (FragmentFaceLockBinding)bind(component, view, R.layout.fragment_face_lock);
  }
}
