/*
 * Declares the typed binding for the settings screen. It has a public final field for each view
 * the code uses: seven SettingItemView rows and the back ImageView. It also holds the bindable
 * SettingViewModel. The static inflate and bind overloads create or attach an instance through
 * ViewDataBinding for R.layout.fragment_setting. The concrete subclass supplies the located views
 * and implements setSettingViewModel. Callers inflate or bind first, then set the view model so
 * the click callbacks have a navigator to reach.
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
 * Views of R.layout.fragment_setting: one SettingItemView row per account detail.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final com.alviria.ui.setting.SettingItemView csBankAccount;

  @NonNull
  public final com.alviria.ui.setting.SettingItemView csBusinessDetail;

  @NonNull
  public final com.alviria.ui.setting.SettingItemView csEmail;

  @NonNull
  public final com.alviria.ui.setting.SettingItemView csHomeAddress;

  @NonNull
  public final com.alviria.ui.setting.SettingItemView csMobileNumber;

  @NonNull
  public final com.alviria.ui.setting.SettingItemView csNotification;

  @NonNull
  public final com.alviria.ui.setting.SettingItemView csPassword;

  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Backing field for getSettingViewModel. It stays null until setSettingViewModel is called, and
   * getSettingViewModel returns it unchanged.
   */
  @Bindable
  protected com.alviria.ui.setting.SettingViewModel mSettingViewModel;

  /**
   * Receives views the subclass has already found. _localFieldCount is the number of observable
   * fields the base class tracks, and the settings subclass passes 0.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alviria.ui.setting.SettingItemView csBankAccount,
      com.alviria.ui.setting.SettingItemView csBusinessDetail,
      com.alviria.ui.setting.SettingItemView csEmail,
      com.alviria.ui.setting.SettingItemView csHomeAddress,
      com.alviria.ui.setting.SettingItemView csMobileNumber,
      com.alviria.ui.setting.SettingItemView csNotification,
      com.alviria.ui.setting.SettingItemView csPassword,
      android.widget.ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csBankAccount = csBankAccount;
    this.csBusinessDetail = csBusinessDetail;
    this.csEmail = csEmail;
    this.csHomeAddress = csHomeAddress;
    this.csMobileNumber = csMobileNumber;
    this.csNotification = csNotification;
    this.csPassword = csPassword;
    this.imgBack = imgBack;
  }

  /**
   * The concrete class stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setSettingViewModel(@Nullable com.alviria.ui.setting.SettingViewModel settingViewModel);

  @Nullable
  public com.alviria.ui.setting.SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  /**
   * Inflates fragment_setting into root with the default binding component. The view is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Uses the default component. The view passed in must come from fragment_setting, because the
   * result is cast to this type.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for the fragment_setting layout id.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
