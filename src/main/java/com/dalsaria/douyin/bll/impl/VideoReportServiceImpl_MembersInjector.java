/*
 * Sets the HttpClient field of VideoReportServiceImpl from a Provider, through either an injector
 * from create whose injectMembers first rejects a null instance, or the static injectHttpClient,
 * which assigns directly with a Provider given per call. Each assignment takes a fresh get().
 */
package com.dalsaria.douyin.bll.impl;

import dagger.MembersInjector;

import com.dalsaria.douyin.dal.http.HttpClient;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoReportServiceImpl_MembersInjector implements MembersInjector<VideoReportServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  public VideoReportServiceImpl_MembersInjector(Provider<HttpClient> httpClientProvider) {
    // Runs only with assertions enabled; otherwise a null Provider is stored and fails on first
    // injection.
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<VideoReportServiceImpl> create(Provider<HttpClient> httpClientProvider) {
    return new VideoReportServiceImpl_MembersInjector(httpClientProvider);
  }

  @Override
  public void injectMembers(VideoReportServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpClient = httpClientProvider.get();
  }

  public static void injectHttpClient(
      VideoReportServiceImpl instance, Provider<HttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }
}
