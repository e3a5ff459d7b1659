/*
 * Declares the typed binding for the statements list screen. It exposes the back ImageView, the
 * RecyclerView, the ShimmerFrameLayout and three TextViews: the from-date, the to-date and the
 * report-not-available text. It also holds the bindable StatementsListViewModel. The static
 * inflate and bind overloads create or attach an instance through ViewDataBinding for
 * R.layout.fragment_statements_list, and a concrete subclass supplies the views and the setter.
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
 * Views of R.layout.fragment_statements_list: the date range, the statements list, shimmer and empty text.
 */
public abstract class FragmentStatementsListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStatement;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerStatement;

  @NonNull
  public final android.widget.TextView txtDateForm;

  @NonNull
  public final android.widget.TextView txtDateTo;

  @NonNull
  public final android.widget.TextView txtReportNot;

  /**
   * Holds the model last passed to setStatementsListViewModel. It is null until then, and the
   * getter returns it as is.
   */
  @Bindable
  protected com.alviria.ui.statements_list.StatementsListViewModel mStatementsListViewModel;

  /**
   * The six view parameters are assigned in declaration order. A subclass must pass its views in
   * this same order, or a view will land in a field of the wrong type.
   */
  protected FragmentStatementsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      androidx.recyclerview.widget.RecyclerView rvStatement,
      com.facebook.shimmer.ShimmerFrameLayout shimmerStatement,
      android.widget.TextView txtDateForm,
      android.widget.TextView txtDateTo,
      android.widget.TextView txtReportNot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvStatement = rvStatement;
    this.shimmerStatement = shimmerStatement;
    this.txtDateForm = txtDateForm;
    this.txtDateTo = txtDateTo;
    this.txtReportNot = txtReportNot;
  }

  public abstract void setStatementsListViewModel(@Nullable com.alviria.ui.statements_list.StatementsListViewModel statementsListViewModel);

  @Nullable
  public com.alviria.ui.statements_list.StatementsListViewModel getStatementsListViewModel() {
    return mStatementsListViewModel;
  }

  /**
   * Inflates into root with the default component. The view is attached only when attachToRoot is
   * true, and root may be null.
   */
  @NonNull
  public static FragmentStatementsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentStatementsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatementsListBinding>inflateInternal(inflater, R.layout.fragment_statements_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root view.
   */
  @NonNull
  public static FragmentStatementsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatementsListBinding>inflateInternal(inflater, R.layout.fragment_statements_list, null, false, component);
  }

  /**
   * Uses the default component. The view must come from fragment_statements_list, because the
   * result is cast to this type.
   */
  public static FragmentStatementsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for the fragment_statements_list layout id.
   */
  @Deprecated
  public static FragmentStatementsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStatementsListBinding)bind(component, view, R.layout.fragment_statements_list);
  }
}
