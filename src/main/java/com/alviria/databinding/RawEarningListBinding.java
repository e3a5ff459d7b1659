/*
 * Gives typed access to the three text views of the raw_earning_list layout through Android data
 * binding. The inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads end in ViewDataBinding.bind on an existing view. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). RawEarningListBindingImpl extends this
 * class and passes in the views found under txt_amount, txt_earning_sub_title and
 * txt_earning_title.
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
 * Views of R.layout.raw_earning_list: the transaction reference, its date and amount.
 */
public abstract class RawEarningListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtAmount;

  @NonNull
  public final android.widget.TextView txtEarningSubTitle;

  @NonNull
  public final android.widget.TextView txtEarningTitle;

  /**
   * The three text views must arrive in the order amount, subtitle, title. The Impl takes them
   * from binding slots 3, 2 and 1 to match that order.
   */
  protected RawEarningListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtAmount,
      android.widget.TextView txtEarningSubTitle,
      android.widget.TextView txtEarningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAmount = txtAmount;
    this.txtEarningSubTitle = txtEarningSubTitle;
    this.txtEarningTitle = txtEarningTitle;
  }

  @NonNull
  public static RawEarningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static RawEarningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RawEarningListBinding>inflateInternal(inflater, R.layout.raw_earning_list, root, attachToRoot, component);
  }

  @NonNull
  public static RawEarningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RawEarningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the view is returned
    // detached.
    return ViewDataBinding.<RawEarningListBinding>inflateInternal(inflater, R.layout.raw_earning_list, null, false, component);
  }

  /**
   * The overloads that take a component explicitly are deprecated; this one-argument form is the
   * entry point that is not.
   */
  public static RawEarningListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RawEarningListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RawEarningListBinding)bind(component, view, R.layout.raw_earning_list);
  }
}
