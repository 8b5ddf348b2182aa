/*
 * Sets the HttpClient field of UserApiImpl from a Provider: create builds an injector whose
 * injectMembers rejects a null instance and assigns the field, while the static injectHttpClient
 * does the same assignment with a Provider passed per call and no null check.
 */
package com.dalsaria.douyin.bll.impl;

import dagger.MembersInjector;

import com.dalsaria.douyin.dal.http.HttpClient;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserApiImpl_MembersInjector implements MembersInjector<UserApiImpl> {
  private final Provider<HttpClient> httpClientProvider;

  public UserApiImpl_MembersInjector(Provider<HttpClient> httpClientProvider) {
    // Checked only when assertions are enabled.
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<UserApiImpl> create(Provider<HttpClient> httpClientProvider) {
    return new UserApiImpl_MembersInjector(httpClientProvider);
  }

  @Override
  public void injectMembers(UserApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpClient = httpClientProvider.get();
  }

  public static void injectHttpClient(
      UserApiImpl instance, Provider<HttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }
}
