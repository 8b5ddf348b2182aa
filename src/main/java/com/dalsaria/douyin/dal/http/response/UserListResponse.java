/*
 * Gson target for a page of users. Each UserBean carries uid, nickname and an items list that
 * reuses UserResponse.WorksBean, so works parse identically in both answers.
 */
package com.dalsaria.douyin.dal.http.response;

import java.util.List;

/**
 * One page of users, each with its first work.
 */
public class UserListResponse extends BaseHttpResponse {

    private List<UserBean> data;

    public List<UserBean> getData() {
        return data;
    }

    /**
     * The only setter; lets callers replace the page's list after parsing.
     */
    public void setData(List<UserBean> data) {
        this.data = data;
    }

    public static class UserBean {
        private String uid;
        private String nickname;
        private List<UserResponse.WorksBean> items;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public List<UserResponse.WorksBean> getItems() {
            return items;
        }
    }
}
