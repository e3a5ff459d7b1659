/*
 * Gives typed access to the menu layout: an image, a RecyclerView and five text views set once
 * through the constructor, a nullable menu view model slot, and static factories. All inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.fragment_menu, using
 * DataBindingUtil.getDefaultComponent() when no component is given. bind wraps a tree that is
 * already inflated. The concrete subclass implements the abstract setter and also sends clicks on
 * imgBack to the view model's navigator.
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
 * Views of R.layout.fragment_menu: business and user name, the menu list, battery, device id and app version.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMenuList;

  @NonNull
  public final android.widget.TextView txtAppVersion;

  @NonNull
  public final android.widget.TextView txtBatteryPercentage;

  @NonNull
  public final android.widget.TextView txtDeviceId;

  @NonNull
  public final android.widget.TextView txtSubTitle;

  @NonNull
  public final android.widget.TextView txtTitle;

  @Bindable
  protected com.alviria.ui.menu.MenuViewModel mMenuViewModel;

  /**
   * Parameters run in alphabetical field order, and the subclass casts binding slots in the same
   * order: imgBack from slot 1, rvMenuList from 4, txtAppVersion 7, txtBatteryPercentage 5,
   * txtDeviceId 6, txtSubTitle 3, txtTitle 2. A view added to the layout must go into both lists
   * at the same position.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      androidx.recyclerview.widget.RecyclerView rvMenuList,
      android.widget.TextView txtAppVersion,
      android.widget.TextView txtBatteryPercentage,
      android.widget.TextView txtDeviceId,
      android.widget.TextView txtSubTitle,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvMenuList = rvMenuList;
    this.txtAppVersion = txtAppVersion;
    this.txtBatteryPercentage = txtBatteryPercentage;
    this.txtDeviceId = txtDeviceId;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and notifies observers of its property id.
   */
  public abstract void setMenuViewModel(@Nullable com.alviria.ui.menu.MenuViewModel menuViewModel);

  @Nullable
  public com.alviria.ui.menu.MenuViewModel getMenuViewModel() {
    return mMenuViewModel;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached for the caller to place.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
