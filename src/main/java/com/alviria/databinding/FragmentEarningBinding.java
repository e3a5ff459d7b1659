/*
 * Holds typed references to the earning screen's views and its EarningViewModel, and creates
 * instances either by inflating R.layout.fragment_earning or by binding a view that is already
 * inflated. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it to its deprecated twin. That twin gives the
 * layout id to ViewDataBinding. setEarningViewModel is abstract, so callers hold this type and set
 * the model on the returned binding after creating it.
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
 * Views of R.layout.fragment_earning: period filters, earning summary rows, the sales chart and the statements.
 */
public abstract class FragmentEarningBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so a reference stays valid
   * for the life of the binding.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart barChart;

  @NonNull
  public final androidx.cardview.widget.CardView cardSalesOverview;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupEarning;

  @NonNull
  public final android.widget.ImageView imgSetting;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEarningTransaction;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStatement;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerEarning;

  @NonNull
  public final android.widget.TextView txtReportNot;

  @NonNull
  public final android.widget.TextView txtSales;

  @NonNull
  public final android.widget.TextView txtSameLastWeek;

  @NonNull
  public final android.widget.TextView txtStatements;

  @NonNull
  public final android.widget.TextView txtStatementsViewAll;

  /**
   * Protected so the subclass setter can write it; the subclass reports changes to it under
   * variable id 24.
   */
  @Bindable
  protected com.alviria.ui.earnings.EarningViewModel mEarningViewModel;

  /**
   * A subclass must pass the views in exactly this parameter order. Each cast it makes from its
   * slot array has to match the type here, or construction fails with a ClassCastException.
   * _localFieldCount is the number of observed fields, and it is passed on unchanged.
   */
  protected FragmentEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart barChart,
      androidx.cardview.widget.CardView cardSalesOverview,
      androidx.constraintlayout.widget.Group groupEarning,
      android.widget.ImageView imgSetting,
      androidx.recyclerview.widget.RecyclerView rvEarningTransaction,
      androidx.recyclerview.widget.RecyclerView rvFilter,
      androidx.recyclerview.widget.RecyclerView rvStatement,
      com.facebook.shimmer.ShimmerFrameLayout shimmerEarning,
      android.widget.TextView txtReportNot,
      android.widget.TextView txtSales,
      android.widget.TextView txtSameLastWeek,
      android.widget.TextView txtStatements,
      android.widget.TextView txtStatementsViewAll) {
    // The base constructor runs first, as Java requires, and the views are stored only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.cardSalesOverview = cardSalesOverview;
    this.groupEarning = groupEarning;
    this.imgSetting = imgSetting;
    this.rvEarningTransaction = rvEarningTransaction;
    this.rvFilter = rvFilter;
    this.rvStatement = rvStatement;
    this.shimmerEarning = shimmerEarning;
    this.txtReportNot = txtReportNot;
    this.txtSales = txtSales;
    this.txtSameLastWeek = txtSameLastWeek;
    this.txtStatements = txtStatements;
    this.txtStatementsViewAll = txtStatementsViewAll;
  }

  /**
   * The implementing class stores the value, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setEarningViewModel(@Nullable com.alviria.ui.earnings.EarningViewModel earningViewModel);

  @Nullable
  public com.alviria.ui.earnings.EarningViewModel getEarningViewModel() {
    // Returns null until a model has been set, or after null was set.
    return mEarningViewModel;
  }

  @NonNull
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the shared default component; with a null root, attachToRoot must be false and the
    // layout is inflated detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the view inflated from R.layout.fragment_earning.
    return ViewDataBinding.<FragmentEarningBinding>inflateInternal(inflater, R.layout.fragment_earning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarningBinding>inflateInternal(inflater, R.layout.fragment_earning, null, false, component);
  }

  public static FragmentEarningBinding bind(@NonNull View view) {
    // For a view already inflated from R.layout.fragment_earning elsewhere, such as one a fragment
    // owns.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, and the cast narrows it to this
    // type.
    return (FragmentEarningBinding)bind(component, view, R.layout.fragment_earning);
  }
}
