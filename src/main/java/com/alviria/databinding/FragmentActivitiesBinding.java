/*
 * Holds the twelve view references of the activities layout and its view model variable, and
 * supplies the static entry points that build a binding for that layout. Overloads without a
 * component take DataBindingUtil's default component and forward to their deprecated twins, which
 * pass R.layout.fragment_activities to ViewDataBinding. ViewDataBinding creates the concrete
 * subclass; that subclass casts the found views and calls the protected constructor, whose
 * parameter order decides which view fills which field. The view model is only stored here, while
 * the subclass's setter writes it and requests a rebind. The click handlers read the view model
 * from this field when a click arrives.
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
 * Views of R.layout.fragment_activities: search field, online/cash/archive filters, archive button, list, shimmer and progress bars.
 */
public abstract class FragmentActivitiesBinding extends ViewDataBinding {
  /**
   * edtSearch is only found by id; the subclass attaches no listener to it, and the clickable
   * views are imgCancel, imgSearch and txtArchive.
   */
  @NonNull
  public final android.widget.EditText edtSearch;

  @NonNull
  public final android.widget.ImageView imgCancel;

  @NonNull
  public final android.widget.ImageView imgSearch;

  /**
   * The name progressActivites is used as it stands; it is a separate view from progressArchive,
   * and both have the same type.
   */
  @NonNull
  public final android.widget.ProgressBar progressActivites;

  @NonNull
  public final android.widget.ProgressBar progressArchive;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReportList;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerReport;

  @NonNull
  public final android.widget.TextView txtArchive;

  /**
   * Not the same view as txtArchive: this one is only found by id and gets no listener, while
   * txtArchive is the view whose click reaches onArchiveButtonClicked.
   */
  @NonNull
  public final android.widget.TextView txtArchiveFilter;

  @NonNull
  public final android.widget.TextView txtCash;

  @NonNull
  public final android.widget.TextView txtOnline;

  @NonNull
  public final android.widget.TextView txtReportNot;

  @Bindable
  protected com.alviria.ui.activity.ActivitiesViewModel mActivitiesViewModel;

  /**
   * Parameters follow the field names in alphabetical order. Two ImageViews, two ProgressBars and
   * five TextViews share types, so passing them in another order would compile but wire the wrong
   * views.
   */
  protected FragmentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtSearch,
      android.widget.ImageView imgCancel,
      android.widget.ImageView imgSearch,
      android.widget.ProgressBar progressActivites,
      android.widget.ProgressBar progressArchive,
      androidx.recyclerview.widget.RecyclerView rvReportList,
      com.facebook.shimmer.ShimmerFrameLayout shimmerReport,
      android.widget.TextView txtArchive,
      android.widget.TextView txtArchiveFilter,
      android.widget.TextView txtCash,
      android.widget.TextView txtOnline,
      android.widget.TextView txtReportNot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgCancel = imgCancel;
    this.imgSearch = imgSearch;
    this.progressActivites = progressActivites;
    this.progressArchive = progressArchive;
    this.rvReportList = rvReportList;
    this.shimmerReport = shimmerReport;
    this.txtArchive = txtArchive;
    this.txtArchiveFilter = txtArchiveFilter;
    this.txtCash = txtCash;
    this.txtOnline = txtOnline;
    this.txtReportNot = txtReportNot;
  }

  /**
   * Implemented by the subclass, which stores the value, raises dirty bit 0x1, notifies property 3
   * and requests a rebind.
   */
  public abstract void setActivitiesViewModel(@Nullable com.alviria.ui.activity.ActivitiesViewModel activitiesViewModel);

  @Nullable
  public com.alviria.ui.activity.ActivitiesViewModel getActivitiesViewModel() {
    return mActivitiesViewModel;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, null, false, component);
  }

  public static FragmentActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_activities.
    return (FragmentActivitiesBinding)bind(component, view, R.layout.fragment_activities);
  }
}
