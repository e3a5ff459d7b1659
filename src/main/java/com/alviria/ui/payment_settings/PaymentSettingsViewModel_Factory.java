/*
 * Builds PaymentSettingsViewModel with no dependencies; create hands out one shared factory, while
 * each get still builds a new view model.
 */
package com.alviria.ui.payment_settings;

import dagger.internal.Factory;

public final class PaymentSettingsViewModel_Factory implements Factory<PaymentSettingsViewModel> {
  @Override
  public PaymentSettingsViewModel get() {
    return newInstance();
  }

  public static PaymentSettingsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSettingsViewModel newInstance() {
    return new PaymentSettingsViewModel();
  }

  /**
   * Initialized on the first call to create, which is the first use of this holder.
   */
  private static final class InstanceHolder {
    static final PaymentSettingsViewModel_Factory INSTANCE = new PaymentSettingsViewModel_Factory();
  }
}
