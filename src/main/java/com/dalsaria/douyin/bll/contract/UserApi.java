/*
 * Declares paged queries for a user list, one user's detail and comments, each returned as an
 * observable of the raw response.
 */
package com.dalsaria.douyin.bll.contract;

import io.reactivex.Observable;

import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.dal.http.response.UserListResponse;
import com.dalsaria.douyin.dal.http.response.UserResponse;

public interface UserApi {

    Observable<UserListResponse> getUserList(int page);

    Observable<UserResponse> getUserDetail(int page, String uid);

    Observable<CommentListResponse> getUserComments(int page, String channelId, String vid);
}
