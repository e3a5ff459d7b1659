/*
 * Builds NotificationSettingViewModel instances for Dagger, passing in a BaseRepo taken from the
 * stored provider; unlike the no-argument factories, create returns a new factory on each call
 * instead of a shared one.
 */
package com.alviria.ui.notification_setting;

import com.alviria.data.network.repo.BaseRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationSettingViewModel_Factory implements Factory<NotificationSettingViewModel> {
  private final Provider<BaseRepo> baseRepoProvider;

  private NotificationSettingViewModel_Factory(Provider<BaseRepo> baseRepoProvider) {
    this.baseRepoProvider = baseRepoProvider;
  }

  @Override
  public NotificationSettingViewModel get() {
    // The provider is asked on every get, so whether view models share a BaseRepo depends on that
    // binding's scope.
    return newInstance(baseRepoProvider.get());
  }

  public static NotificationSettingViewModel_Factory create(Provider<BaseRepo> baseRepoProvider) {
    return new NotificationSettingViewModel_Factory(baseRepoProvider);
  }

  public static NotificationSettingViewModel newInstance(BaseRepo baseRepo) {
    return new NotificationSettingViewModel(baseRepo);
  }
}
