/*
 * Each repository builds one BootInfoCache and one HttpClient and wires them into generated member
 * injectors. Each inject call fills an existing service's fields from these shared objects.
 * AppComponents builds a single UserRepository, so boot info saved through one injected
 * BootServiceImpl is visible to any other injected here.
 */
package com.dalsaria.douyin.bll.inject.user;

import com.dalsaria.douyin.bll.impl.BootServiceImpl;
import com.dalsaria.douyin.bll.impl.BootServiceImpl_MembersInjector;
import com.dalsaria.douyin.bll.impl.UserApiImpl;
import com.dalsaria.douyin.bll.impl.UserApiImpl_MembersInjector;
import com.dalsaria.douyin.bll.impl.VideoReportServiceImpl;
import com.dalsaria.douyin.bll.impl.VideoReportServiceImpl_MembersInjector;
import com.dalsaria.douyin.dal.cache.BootInfoCache;
import com.dalsaria.douyin.dal.http.HttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Session component: injects the network services, all sharing one HttpClient and one
 * BootInfoCache.
 */
public class UserRepository {

    private final MembersInjector<BootServiceImpl> bootServiceInjector;
    private final MembersInjector<UserApiImpl> userApiInjector;
    private final MembersInjector<VideoReportServiceImpl> videoReportInjector;

    public UserRepository() {
        // A local variable, so only the boot service injector can hand it out.
        BootInfoCache bootInfoCache = new BootInfoCache();
        HttpClient httpClient = new HttpClient();
        // This one provider is passed to all three injectors and returns the captured client, so
        // every service injected here uses the same HttpClient.
        Provider<HttpClient> httpClientProvider = () -> httpClient;
        bootServiceInjector = BootServiceImpl_MembersInjector.create(() -> bootInfoCache, httpClientProvider);
        userApiInjector = UserApiImpl_MembersInjector.create(httpClientProvider);
        videoReportInjector = VideoReportServiceImpl_MembersInjector.create(httpClientProvider);
    }

    public void inject(BootServiceImpl service) {
        bootServiceInjector.injectMembers(service);
    }

    public void inject(UserApiImpl service) {
        userApiInjector.injectMembers(service);
    }

    public void inject(VideoReportServiceImpl service) {
        videoReportInjector.injectMembers(service);
    }
}
