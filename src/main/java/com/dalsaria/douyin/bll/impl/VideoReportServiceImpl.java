/*
 * Reports how long a user played a video by posting to the server through the injected HttpClient
 * on the HTTP scheduler; callers get only completion or an error, never an item.
 */
package com.dalsaria.douyin.bll.impl;

import io.reactivex.Observable;

import com.dalsaria.douyin.bll.application.rx.scheduler.SchedulerPool;
import com.dalsaria.douyin.bll.base.BaseService;
import com.dalsaria.douyin.bll.contract.VideoReportService;
import com.dalsaria.douyin.dal.http.HttpClient;
import com.dalsaria.douyin.dal.http.api.ApiUrls;
import com.dalsaria.douyin.dal.http.response.BaseHttpResponse;

import javax.inject.Inject;

public class VideoReportServiceImpl extends BaseService implements VideoReportService {

    @Inject
    HttpClient httpClient;

    public VideoReportServiceImpl() {
        // httpClient is set here from the user repository, before reportPlayDuration can use it.
        getUserRepository().inject(this);
    }

    @Override
    public Observable<Void> reportPlayDuration(String vid, String uid, int duration) {
        // Sends vid, uid and duration as a POST. A response failing isBizSucceed(false) becomes an
        // error. A passing one is dropped and replaced by Observable.empty().
        return httpClient.request(ApiUrls.getUrl("/v8/vtj"))
                .post()
                .addParameter("vid", vid)
                .addParameter("uid", uid)
                .addParameter("duration", duration)
                .toObservable(BaseHttpResponse.class)
                .subscribeOn(SchedulerPool.http())
                .compose(bizSucceedTransformer())
                .flatMap(response -> Observable.empty());
    }
}
