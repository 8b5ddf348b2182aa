/*
 * Implements the user queries as GET requests built on the injected HttpClient. Each method adds
 * its query parameters, parses the body into its response class, subscribes on the HTTP scheduler
 * and passes the result through bizSucceedTransformer, so a response failing the business check
 * reaches subscribers as an error and a passing one arrives unchanged.
 */
package com.dalsaria.douyin.bll.impl;

import io.reactivex.Observable;

import com.dalsaria.douyin.bll.application.rx.scheduler.SchedulerPool;
import com.dalsaria.douyin.bll.base.BaseService;
import com.dalsaria.douyin.bll.contract.UserApi;
import com.dalsaria.douyin.dal.http.HttpClient;
import com.dalsaria.douyin.dal.http.api.ApiUrls;
import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.dal.http.response.UserListResponse;
import com.dalsaria.douyin.dal.http.response.UserResponse;

import javax.inject.Inject;

public class UserApiImpl extends BaseService implements UserApi {

    @Inject
    HttpClient httpClient;

    public UserApiImpl() {
        // httpClient is injected here from the user repository before any request method can run.
        getUserRepository().inject(this);
    }

    @Override
    public Observable<UserListResponse> getUserList(int page) {
        // page goes straight into the request; nothing here checks its range.
        return httpClient.request(ApiUrls.getUrl("/v8/ulist"))
                .get()
                .addParameter("page", page)
                .toObservable(UserListResponse.class)
                .subscribeOn(SchedulerPool.http())
                .compose(bizSucceedTransformer());
    }

    @Override
    public Observable<UserResponse> getUserDetail(int page, String uid) {
        return httpClient.request(ApiUrls.getUrl("/v8/udetail"))
                .get()
                .addParameter("uid", uid)
                .addParameter("page", page)
                .toObservable(UserResponse.class)
                .subscribeOn(SchedulerPool.http())
                .compose(bizSucceedTransformer());
    }

    @Override
    public Observable<CommentListResponse> getUserComments(int page, String uid, String vid) {
        return httpClient.request(ApiUrls.getUrl("/v8/ucmtlist"))
                .get()
                .addParameter("uid", uid)
                .addParameter("page", page)
                .addParameter("vid", vid)
                .toObservable(CommentListResponse.class)
                .subscribeOn(SchedulerPool.http())
                .compose(bizSucceedTransformer());
    }
}
