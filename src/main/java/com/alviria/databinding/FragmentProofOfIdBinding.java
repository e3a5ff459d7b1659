/*
 * Holds the proof-of-ID screen's views that code reaches by field, plus the BasicDetailViewModel
 * variable, and leaves the setter for that variable to a subclass. The protected constructor fixes
 * each view field once, from the views the subclass passes in, and none is reassigned later. Every
 * static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_proof_of_id. Both bind overloads end in ViewDataBinding.bind with the same
 * layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.fragment_proof_of_id that the code uses, and its basicDetailViewModel variable (BR id 7).
 */
public abstract class FragmentProofOfIdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbLogIn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProofList;

  @NonNull
  public final android.widget.TextView txtSubTitle;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * Starts null, is written by a subclass's setBasicDetailViewModel and is returned unchanged by
   * getBasicDetailViewModel.
   */
  @Bindable
  protected com.alviria.ui.signup.about_you.BasicDetailViewModel mBasicDetailViewModel;

  protected FragmentProofOfIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      com.alviria.custom_view.LoadingButton lbLogIn,
      androidx.recyclerview.widget.RecyclerView rvProofList,
      android.widget.TextView txtSubTitle,
      android.widget.TextView txtTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
    // subclass in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.lbLogIn = lbLogIn;
    this.rvProofList = rvProofList;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setBasicDetailViewModel(@Nullable com.alviria.ui.signup.about_you.BasicDetailViewModel basicDetailViewModel);

  @Nullable
  public com.alviria.ui.signup.about_you.BasicDetailViewModel getBasicDetailViewModel() {
    return mBasicDetailViewModel;
  }

  @NonNull
  public static FragmentProofOfIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and delegates, so every inflate path with a parent
    // reaches the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentProofOfIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProofOfIdBinding>inflateInternal(inflater, R.layout.fragment_proof_of_id, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProofOfIdBinding inflate(@NonNull LayoutInflater inflater) {
    // This path inflates detached, because the overload it calls passes a null parent and
    // attachToRoot false; the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofOfIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProofOfIdBinding>inflateInternal(inflater, R.layout.fragment_proof_of_id, null, false, component);
  }

  public static FragmentProofOfIdBinding bind(@NonNull View view) {
    // Expects a view already inflated from R.layout.fragment_proof_of_id; the two-argument
    // overload casts whatever binding ViewDataBinding.bind returns to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofOfIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProofOfIdBinding)bind(component, view, R.layout.fragment_proof_of_id);
  }
}
