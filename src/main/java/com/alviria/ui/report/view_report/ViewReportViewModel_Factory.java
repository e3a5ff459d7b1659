/*
 * Builds ViewReportViewModel for Dagger from a provided ViewReportRepo. create() wraps the
 * repository provider, and get() then uses that provider to construct the view model.
 */
package com.alviria.ui.report.view_report;

import com.alviria.data.network.repo.ViewReportRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewReportViewModel_Factory implements Factory<ViewReportViewModel> {
  private final Provider<ViewReportRepo> viewReportRepoProvider;

  private ViewReportViewModel_Factory(Provider<ViewReportRepo> viewReportRepoProvider) {
    this.viewReportRepoProvider = viewReportRepoProvider;
  }

  @Override
  public ViewReportViewModel get() {
    // Each call asks the provider for a repository again. The binding of ViewReportRepo decides
    // whether successive view models share one instance.
    return newInstance(viewReportRepoProvider.get());
  }

  public static ViewReportViewModel_Factory create(
      Provider<ViewReportRepo> viewReportRepoProvider) {
    return new ViewReportViewModel_Factory(viewReportRepoProvider);
  }

  public static ViewReportViewModel newInstance(ViewReportRepo viewReportRepo) {
    return new ViewReportViewModel(viewReportRepo);
  }
}
