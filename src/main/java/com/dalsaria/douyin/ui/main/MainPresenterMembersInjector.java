/*
 * Sets MainPresenter's three injected fields, the report service, player settings and user API,
 * each from its own provider. This is the kind of MembersInjector<MainPresenter> that
 * MainPresenterFactory applies right after constructing the presenter. The constructor asserts
 * each provider is non-null, which only takes effect when assertions are enabled.
 */
package com.dalsaria.douyin.ui.main;

import dagger.MembersInjector;

import com.dalsaria.douyin.bll.contract.PlayerSettings;
import com.dalsaria.douyin.bll.contract.UserApi;
import com.dalsaria.douyin.bll.contract.VideoReportService;

import javax.inject.Provider;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<VideoReportService> videoReportServiceProvider;

  private final Provider<PlayerSettings> playerConfigProvider;

  private final Provider<UserApi> userDataSourceProvider;

  public MainPresenterMembersInjector(
      Provider<VideoReportService> videoReportServiceProvider,
      Provider<PlayerSettings> playerConfigProvider,
      Provider<UserApi> userDataSourceProvider) {
    assert videoReportServiceProvider != null;
    this.videoReportServiceProvider = videoReportServiceProvider;
    assert playerConfigProvider != null;
    this.playerConfigProvider = playerConfigProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<VideoReportService> videoReportServiceProvider,
      Provider<PlayerSettings> playerConfigProvider,
      Provider<UserApi> userDataSourceProvider) {
    return new MainPresenterMembersInjector(
          videoReportServiceProvider, playerConfigProvider, userDataSourceProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null presenter fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives a value from its provider at the moment of injection.
    instance.videoReportService = videoReportServiceProvider.get();
    instance.playerConfig = playerConfigProvider.get();
    instance.userDataSource = userDataSourceProvider.get();
  }

  /**
   * Single-field setter that pulls a value from the given provider, with no null check on the
   * instance.
   */
  public static void injectPlayerConfig(MainPresenter instance, Provider<PlayerSettings> playerConfigProvider) {
    instance.playerConfig = playerConfigProvider.get();
  }

  /**
   * Same as injectPlayerConfig, for the user API field.
   */
  public static void injectUserDataSource(MainPresenter instance, Provider<UserApi> userDataSourceProvider) {
    instance.userDataSource = userDataSourceProvider.get();
  }
}
