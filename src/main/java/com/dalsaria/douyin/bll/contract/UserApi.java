package com.dalsaria.douyin.bll.contract;

import b.a.y;

import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.dal.http.response.UserListResponse;
import com.dalsaria.douyin.dal.http.response.UserResponse;

/**
 * Paged user queries. page is passed on to the server unchanged.
 */
public interface UserApi {

    y<UserListResponse> getUserList(int page);

    y<UserResponse> getUserDetail(int page, String uid);

    y<CommentListResponse> getUserComments(int page, String channelId, String vid);
}
