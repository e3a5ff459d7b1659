/*
 * Gives typed access to the back image, the select/clear all text and the notification list of
 * R.layout.fragment_notification_setting, plus a NotificationSettingViewModel slot. The static
 * inflate and bind methods create the binding through ViewDataBinding.
 * FragmentNotificationSettingBindingImpl then fills the fields from its slot array and attaches
 * click listeners to imgBack and txtClearAll. Those listeners call the view model's navigator.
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
 * Views of R.layout.fragment_notification_setting: the select/clear all link and the notification list.
 */
public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {
  /**
   * Slot 1 in the implementation; a click on it calls onBackButtonClicked on the navigator.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Slot 3, found by its id; the binding sets no value or listener on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNotificationSetting;

  /**
   * Slot 2; a click on it calls onSelectAllClearAllButtonClicked on the navigator.
   */
  @NonNull
  public final android.widget.TextView txtClearAll;

  /**
   * The click handlers read this when the click arrives, not when the listeners are attached.
   * Replacing it therefore redirects later clicks without waiting for a rebind.
   */
  @Bindable
  protected com.alviria.ui.notification_setting.NotificationSettingViewModel mNotificationSettingViewModel;

  /**
   * The implementation passes 0 for _localFieldCount because it observes no fields.
   */
  protected FragmentNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      androidx.recyclerview.widget.RecyclerView rvNotificationSetting,
      android.widget.TextView txtClearAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvNotificationSetting = rvNotificationSetting;
    this.txtClearAll = txtClearAll;
  }

  public abstract void setNotificationSettingViewModel(@Nullable com.alviria.ui.notification_setting.NotificationSettingViewModel notificationSettingViewModel);

  /**
   * Null until a view model is set.
   */
  @Nullable
  public com.alviria.ui.notification_setting.NotificationSettingViewModel getNotificationSettingViewModel() {
    return mNotificationSettingViewModel;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot values go to inflateInternal together with the layout id.
    return ViewDataBinding.<FragmentNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the new view unattached.
    return ViewDataBinding.<FragmentNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, null, false, component);
  }

  public static FragmentNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning the binding made for
    // R.layout.fragment_notification_setting.
    return (FragmentNotificationSettingBinding)bind(component, view, R.layout.fragment_notification_setting);
  }
}
