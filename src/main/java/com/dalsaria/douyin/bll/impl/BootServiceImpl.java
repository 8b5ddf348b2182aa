/*
 * Serves boot information from a cache, going to the network only while the cache is empty. A
 * fetch rejects responses failing the business check and saves the extracted BootInfo, so later
 * calls read the cache on the local scheduler.
 */
package com.dalsaria.douyin.bll.impl;

import io.reactivex.Observable;

import com.dalsaria.douyin.bll.application.rx.scheduler.SchedulerPool;
import com.dalsaria.douyin.bll.base.BaseService;
import com.dalsaria.douyin.bll.contract.BootService;
import com.dalsaria.douyin.dal.cache.BootInfoCache;
import com.dalsaria.douyin.dal.http.HttpClient;
import com.dalsaria.douyin.dal.http.api.ApiUrls;
import com.dalsaria.douyin.dal.http.pojo.BootInfo;
import com.dalsaria.douyin.dal.http.response.BootResponse;

import javax.inject.Inject;

public class BootServiceImpl extends BaseService implements BootService {

    @Inject
    BootInfoCache bootCache;
    @Inject
    HttpClient httpClient;

    public BootServiceImpl() {
        getUserRepository().inject(this);
    }

    @Override
    public Observable<BootInfo> fetchBootInfo() {
        // Checked when fetchBootInfo is called, not on subscription, so a returned observable
        // keeps the path chosen at that moment.
        if (bootCache.getBootInfo() == null) {
            return httpClient.request(ApiUrls.getUrl("/v8/boot"))
                    .toObservable(BootResponse.class)
                    .subscribeOn(SchedulerPool.http())
                    .compose(bizSucceedTransformer())
                    .map(BootResponse::getBootInfo)
                    .doOnNext(bootInfo -> bootCache.saveBootInfo(bootInfo));
        }
        return runSafely(() -> bootCache.getBootInfo())
                .subscribeOn(SchedulerPool.local());
    }


}
