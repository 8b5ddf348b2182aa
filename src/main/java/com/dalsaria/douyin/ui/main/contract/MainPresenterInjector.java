/*
 * Implements Dagger's MembersInjector for WorkDetailPresenter, filling its videoReportService and
 * userApi fields from two providers. create only wraps the constructor. Each injectMembers call
 * asks both providers again through get(), so whether instances are shared depends on the
 * providers.
 */
package com.dalsaria.douyin.ui.main.contract;

import com.dalsaria.douyin.bll.contract.UserApi;
import com.dalsaria.douyin.bll.contract.VideoReportService;

import javax.inject.Provider;

public final class MainPresenterInjector implements dagger.MembersInjector<WorkDetailPresenter>{
  private final Provider<VideoReportService> videoReportServiceProvider;
  private final Provider<UserApi> userApiProvider;

  public MainPresenterInjector(
      Provider<VideoReportService> videoReportServiceProvider,
      Provider<UserApi> userApiProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored,
    // and the NullPointerException comes later, at injection.
    assert videoReportServiceProvider != null;
    this.videoReportServiceProvider = videoReportServiceProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  public static dagger.MembersInjector<WorkDetailPresenter> create(
      Provider<VideoReportService> videoReportServiceProvider,
      Provider<UserApi> userApiProvider) {
    return new MainPresenterInjector(videoReportServiceProvider, userApiProvider);
  }

  @Override
  public void injectMembers(WorkDetailPresenter instance) {
    // The instance is checked before any field is set, so a null argument fails before either
    // provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoReportService = videoReportServiceProvider.get();
    instance.userApi = userApiProvider.get();
  }

  /**
   * Sets only userApi. Unlike injectMembers, it does not check instance for null first.
   */
  public static void injectUserApi(
      WorkDetailPresenter instance, Provider<UserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }
}
