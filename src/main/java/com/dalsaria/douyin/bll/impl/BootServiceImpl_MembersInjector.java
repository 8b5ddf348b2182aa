/*
 * Fills the two @Inject fields of BootServiceImpl from Dagger Providers. An instance holds one
 * Provider per field and injectMembers sets both; the static helpers set a single field from a
 * Provider given per call. Each assignment calls get() anew, so whether instances are shared
 * depends on the Provider's scope.
 */
package com.dalsaria.douyin.bll.impl;

import dagger.MembersInjector;

import com.dalsaria.douyin.dal.cache.BootInfoCache;
import com.dalsaria.douyin.dal.http.HttpClient;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BootServiceImpl_MembersInjector implements MembersInjector<BootServiceImpl> {
  private final Provider<BootInfoCache> bootCacheProvider;

  private final Provider<HttpClient> httpClientProvider;

  public BootServiceImpl_MembersInjector(
      Provider<BootInfoCache> bootCacheProvider, Provider<HttpClient> httpClientProvider) {
    // Asserts run only when the JVM enables them, so otherwise a null Provider passes here and
    // fails later at injection.
    assert bootCacheProvider != null;
    this.bootCacheProvider = bootCacheProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<BootServiceImpl> create(
      Provider<BootInfoCache> bootCacheProvider, Provider<HttpClient> httpClientProvider) {
    return new BootServiceImpl_MembersInjector(bootCacheProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(BootServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bootCache = bootCacheProvider.get();
    instance.httpClient = httpClientProvider.get();
  }

  // Unlike injectMembers, does no null check on instance, so a null instance throws at the field
  // write.
  public static void injectBootCache(
      BootServiceImpl instance, Provider<BootInfoCache> bootCacheProvider) {
    instance.bootCache = bootCacheProvider.get();
  }

  public static void injectHttpClient(
      BootServiceImpl instance, Provider<HttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }
}
