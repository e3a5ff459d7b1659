/*
 * Keeps typed references to the back image, title, progress bar and web view of the common
 * web-view layout, together with the view model assigned through setCommonWebViewViewModel. Each
 * inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.fragment_common_web_view and returns this type, so callers work with the fields
 * directly.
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
 * Views of R.layout.fragment_common_web_view: title, progress bar and the web view.
 */
public abstract class FragmentCommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ProgressBar progressWebView;

  @NonNull
  public final android.widget.TextView txtTitle;

  @NonNull
  public final android.webkit.WebView webViewCommon;

  @Bindable
  protected com.alviria.ui.common_webview.CommonWebViewViewModel mCommonWebViewViewModel;

  /**
   * The views come in already found in the tree. _localFieldCount is passed to ViewDataBinding as
   * the number of observable fields the subclass tracks.
   */
  protected FragmentCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.ProgressBar progressWebView,
      android.widget.TextView txtTitle,
      android.webkit.WebView webViewCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.progressWebView = progressWebView;
    this.txtTitle = txtTitle;
    this.webViewCommon = webViewCommon;
  }

  public abstract void setCommonWebViewViewModel(@Nullable com.alviria.ui.common_webview.CommonWebViewViewModel commonWebViewViewModel);

  @Nullable
  public com.alviria.ui.common_webview.CommonWebViewViewModel getCommonWebViewViewModel() {
    return mCommonWebViewViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When root is null, nothing is attached whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonWebViewBinding>inflateInternal(inflater, R.layout.fragment_common_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller adds binding.getRoot() to a container.
   */
  @NonNull
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonWebViewBinding>inflateInternal(inflater, R.layout.fragment_common_web_view, null, false, component);
  }

  /**
   * Takes a view already inflated from fragment_common_web_view and does not inflate again.
   */
  public static FragmentCommonWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommonWebViewBinding)bind(component, view, R.layout.fragment_common_web_view);
  }
}
