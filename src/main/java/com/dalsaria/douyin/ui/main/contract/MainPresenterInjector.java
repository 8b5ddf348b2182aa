package com.dalsaria.douyin.ui.main.contract;

import com.dalsaria.douyin.bll.contract.UserApi;
import com.dalsaria.douyin.bll.contract.VideoReportService;

import javax.inject.Provider;

/**
 * Sets WorkDetailPresenter's fields from the two providers. Each provider's get() is called once
 * per injected instance.
 */
public final class MainPresenterInjector implements dagger.MembersInjector<WorkDetailPresenter>{
  private final Provider<VideoReportService> workRepositoryProvider;
  private final Provider<UserApi> userRepositoryProvider;

  public MainPresenterInjector(
      Provider<VideoReportService> workRepositoryProvider,
      Provider<UserApi> userRepositoryProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider is stored
    // as is.
    assert workRepositoryProvider != null;
    this.workRepositoryProvider = workRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static dagger.MembersInjector<WorkDetailPresenter> create(
      Provider<VideoReportService> workRepositoryProvider,
      Provider<UserApi> userRepositoryProvider) {
    return new MainPresenterInjector(workRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(WorkDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workRepository = workRepositoryProvider.get();
    // workService is filled from the UserApi provider, and workRepository from the
    // VideoReportService one.
    instance.workService = userRepositoryProvider.get();
  }

  /**
   * Sets only workService. Unlike a(), it does not check instance for null first.
   */
  public static void injectUserRepository(
      WorkDetailPresenter instance, Provider<UserApi> userRepositoryProvider) {
    instance.workService = userRepositoryProvider.get();
  }
}
