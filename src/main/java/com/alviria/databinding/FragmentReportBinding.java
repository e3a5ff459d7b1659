/*
 * Exposes the report screen's views as final fields, set once by the protected constructor from
 * the views a subclass supplies. These are two date text views, the report type text and its icon,
 * a constraint Group, two RecyclerViews and a LoadingButton. It also exposes the ReportViewModel
 * variable: the getter here returns the stored field, while the setter is left abstract. To obtain
 * an instance, callers either inflate R.layout.fragment_report through
 * ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on.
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
 * Views of R.layout.fragment_report: duration filters, custom date range, report type picker and the search button.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Group groupReport;

  @NonNull
  public final android.widget.ImageView imgReport;

  @NonNull
  public final com.alviria.custom_view.LoadingButton lbSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFilterList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReport;

  @NonNull
  public final android.widget.TextView txtDateForm;

  @NonNull
  public final android.widget.TextView txtDateTo;

  @NonNull
  public final android.widget.TextView txtReport;

  /**
   * Protected so a subclass setter can assign it; it starts null, and getReportViewModel returns
   * whatever was last stored.
   */
  @Bindable
  protected com.alviria.ui.report.ReportViewModel mReportViewModel;

  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Group groupReport,
      android.widget.ImageView imgReport,
      com.alviria.custom_view.LoadingButton lbSearch,
      androidx.recyclerview.widget.RecyclerView rvFilterList,
      androidx.recyclerview.widget.RecyclerView rvReport,
      android.widget.TextView txtDateForm,
      android.widget.TextView txtDateTo,
      android.widget.TextView txtReport) {
    // Must come first, as Java requires, before the eight view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupReport = groupReport;
    this.imgReport = imgReport;
    this.lbSearch = lbSearch;
    this.rvFilterList = rvFilterList;
    this.rvReport = rvReport;
    this.txtDateForm = txtDateForm;
    this.txtDateTo = txtDateTo;
    this.txtReport = txtReport;
  }

  public abstract void setReportViewModel(@Nullable com.alviria.ui.report.ReportViewModel reportViewModel);

  @Nullable
  public com.alviria.ui.report.ReportViewModel getReportViewModel() {
    return mReportViewModel;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is filled in here so callers do not have to pass one; inflation itself
    // happens in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the returned binding's root view is not yet in
    // any hierarchy.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for R.layout.fragment_report; the cast to this
    // type assumes the view was inflated from that layout.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
