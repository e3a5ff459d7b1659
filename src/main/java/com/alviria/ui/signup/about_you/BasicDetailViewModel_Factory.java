/*
 * Builds BasicDetailViewModel objects from a LoginRepo provider. create stores the provider, and
 * get fetches a LoginRepo and passes it to newInstance, which calls the constructor.
 */
package com.alviria.ui.signup.about_you;

import com.alviria.data.network.repo.LoginRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BasicDetailViewModel_Factory implements Factory<BasicDetailViewModel> {
  private final Provider<LoginRepo> loginRepoProvider;

  private BasicDetailViewModel_Factory(Provider<LoginRepo> loginRepoProvider) {
    this.loginRepoProvider = loginRepoProvider;
  }

  @Override
  public BasicDetailViewModel get() {
    // Nothing is cached here, so each get call builds a new view model around whatever LoginRepo
    // the provider returns.
    return newInstance(loginRepoProvider.get());
  }

  public static BasicDetailViewModel_Factory create(Provider<LoginRepo> loginRepoProvider) {
    return new BasicDetailViewModel_Factory(loginRepoProvider);
  }

  public static BasicDetailViewModel newInstance(LoginRepo loginRepo) {
    return new BasicDetailViewModel(loginRepo);
  }
}
