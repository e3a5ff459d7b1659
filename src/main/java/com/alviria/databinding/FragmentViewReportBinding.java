/*
 * Holds the fifteen views of the report screen and the viewReportViewModel variable.
 * FragmentViewReportBindingImpl passes the views in constructor order and implements the setter,
 * and the static inflate and bind overloads create or attach a binding for
 * R.layout.fragment_view_report. The Impl's binding pass sets no text, list or visibility on these
 * views; it only attaches the back-click listener to imgBack.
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
 * Views of R.layout.fragment_view_report: the period, the summary values and lines, and the transactions list.
 */
public abstract class FragmentViewReportBinding extends ViewDataBinding {
  /**
   * Slot 1 in the Impl and the only view found by tag. Its click calls the navigator's
   * onBackButtonClicked.
   */
  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * Slot 15 in the Impl. progressSummary is slot 12, right after rvSummary in slot 11.
   */
  @NonNull
  public final android.widget.ProgressBar progressReport;

  @NonNull
  public final android.widget.ProgressBar progressSummary;

  /**
   * Slot 14 in the Impl, while rvSummary is slot 11. The binding only holds these RecyclerView
   * references and sets no adapter on them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReportList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSummary;

  /**
   * Label and value views come in pairs, each label one slot below its value in the Impl, for
   * example txtGrossSales in slot 3 and txtGrossSalesValue in slot 4.
   */
  @NonNull
  public final android.widget.TextView txtGrossSales;

  @NonNull
  public final android.widget.TextView txtGrossSalesValue;

  @NonNull
  public final android.widget.TextView txtNetSales;

  @NonNull
  public final android.widget.TextView txtNetSalesValue;

  @NonNull
  public final android.widget.TextView txtRefund;

  @NonNull
  public final android.widget.TextView txtRefundValue;

  @NonNull
  public final android.widget.TextView txtReportDate;

  /**
   * Slot 13, placed just before the report list in the Impl's slot order.
   */
  @NonNull
  public final android.widget.TextView txtReportNot;

  @NonNull
  public final android.widget.TextView txtTotalTransaction;

  @NonNull
  public final android.widget.TextView txtTotalTransactionValue;

  /**
   * Written by setViewReportViewModel in the Impl and read at each back click. It is null until
   * set.
   */
  @Bindable
  protected com.alviria.ui.report.view_report.ViewReportViewModel mViewReportViewModel;

  protected FragmentViewReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      android.widget.ProgressBar progressReport,
      android.widget.ProgressBar progressSummary,
      androidx.recyclerview.widget.RecyclerView rvReportList,
      androidx.recyclerview.widget.RecyclerView rvSummary,
      android.widget.TextView txtGrossSales,
      android.widget.TextView txtGrossSalesValue,
      android.widget.TextView txtNetSales,
      android.widget.TextView txtNetSalesValue,
      android.widget.TextView txtRefund,
      android.widget.TextView txtRefundValue,
      android.widget.TextView txtReportDate,
      android.widget.TextView txtReportNot,
      android.widget.TextView txtTotalTransaction,
      android.widget.TextView txtTotalTransactionValue) {
    // The Impl passes 0 as _localFieldCount, because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.progressReport = progressReport;
    this.progressSummary = progressSummary;
    this.rvReportList = rvReportList;
    this.rvSummary = rvSummary;
    this.txtGrossSales = txtGrossSales;
    this.txtGrossSalesValue = txtGrossSalesValue;
    this.txtNetSales = txtNetSales;
    this.txtNetSalesValue = txtNetSalesValue;
    this.txtRefund = txtRefund;
    this.txtRefundValue = txtRefundValue;
    this.txtReportDate = txtReportDate;
    this.txtReportNot = txtReportNot;
    this.txtTotalTransaction = txtTotalTransaction;
    this.txtTotalTransactionValue = txtTotalTransactionValue;
  }

  public abstract void setViewReportViewModel(@Nullable com.alviria.ui.report.view_report.ViewReportViewModel viewReportViewModel);

  @Nullable
  public com.alviria.ui.report.view_report.ViewReportViewModel getViewReportViewModel() {
    return mViewReportViewModel;
  }

  @NonNull
  public static FragmentViewReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component, which the four-argument overload forwards to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentViewReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewReportBinding>inflateInternal(inflater, R.layout.fragment_view_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewReportBinding>inflateInternal(inflater, R.layout.fragment_view_report, null, false, component);
  }

  public static FragmentViewReportBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_view_report layout. The two-argument bind
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewReportBinding)bind(component, view, R.layout.fragment_view_report);
  }
}
