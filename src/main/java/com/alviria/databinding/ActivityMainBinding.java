/*
 * Holds direct references to the views of the main activity layout, so code can reach them without
 * looking them up by id. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_main, and the shorter overloads supply DataBindingUtil's default component.
 * bind wraps a view that was already inflated from that layout. The constructor receives each view
 * and stores it in a final field, so these references stay fixed for the life of the binding.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alviria.R;

/**
 * Binding of R.layout.activity_main (MainActivity): the optional header with its back arrow and
 * title, the "no internet" card, the navigation host, and the bottom tab bar (home, activity,
 * card-reader payment, earnings, account, menu). The layout has no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardNoInternet;

  /**
   * The home, activity, earning, account and menu tabs share one pattern: a ConstraintLayout
   * container, an ImageView and a TextView. The payment tab has only imgPayment, with no container
   * or label.
   */
  @NonNull
  public final ConstraintLayout constAccount;

  @NonNull
  public final ConstraintLayout constActivity;

  @NonNull
  public final ConstraintLayout constEarning;

  @NonNull
  public final ConstraintLayout constHeader;

  @NonNull
  public final ConstraintLayout constHome;

  @NonNull
  public final ConstraintLayout constMenu;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgActivity;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEarning;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgNoInternet;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtActivity;

  @NonNull
  public final TextView txtEarning;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments arrive in the same order as the fields and are stored unchanged.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardNoInternet,
      ConstraintLayout constAccount,
      ConstraintLayout constActivity,
      ConstraintLayout constEarning,
      ConstraintLayout constHeader,
      ConstraintLayout constHome,
      ConstraintLayout constMenu,
      ImageView imgAccount,
      ImageView imgActivity,
      ImageView imgBack,
      ImageView imgEarning,
      ImageView imgHome,
      ImageView imgMenu,
      ImageView imgNoInternet,
      ImageView imgPayment,
      RelativeLayout rlBottom,
      TextView txtAccount,
      TextView txtActivity,
      TextView txtEarning,
      TextView txtHome,
      TextView txtMenu,
      TextView txtTitle) {
    // Java requires the base constructor to run first, so it runs before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNoInternet = cardNoInternet;
    this.constAccount = constAccount;
    this.constActivity = constActivity;
    this.constEarning = constEarning;
    this.constHeader = constHeader;
    this.constHome = constHome;
    this.constMenu = constMenu;
    this.imgAccount = imgAccount;
    this.imgActivity = imgActivity;
    this.imgBack = imgBack;
    this.imgEarning = imgEarning;
    this.imgHome = imgHome;
    this.imgMenu = imgMenu;
    this.imgNoInternet = imgNoInternet;
    this.imgPayment = imgPayment;
    this.rlBottom = rlBottom;
    this.txtAccount = txtAccount;
    this.txtActivity = txtActivity;
    this.txtEarning = txtEarning;
    this.txtHome = txtHome;
    this.txtMenu = txtMenu;
    this.txtTitle = txtTitle;
  }

  /**
   * When attachToRoot is true, the layout is added to root. Otherwise root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that lets the caller pass its own binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload, which passes a null root and false, so the views come
   * back detached from any parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view has to come from R.layout.activity_main, since the result is cast to this type.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can produce the binding for this particular layout.
    return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
  }
}
