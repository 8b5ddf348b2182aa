/*
 * Gson target for one user: profile fields under info and a page of works under items, beside the
 * code and msg envelope. Field names must match the JSON keys exactly; a renamed field stays null
 * or zero. WorksBean is shared with UserListResponse.
 */
package com.dalsaria.douyin.dal.http.response;

import java.util.List;

/**
 * A user's profile and one page of the user's works.
 */
public class UserResponse extends BaseHttpResponse {

    /**
     * Read from the JSON key info, not data as in the other answers.
     */
    private UserBean info;
    private List<WorksBean> items;

    public UserBean getInfo() {
        return info;
    }

    public List<WorksBean> getItems() {
        return items;
    }

    /**
     * Replaces the parsed list outright; nothing is merged with the old list.
     */
    public void setItems(List<WorksBean> items) {
        this.items = items;
    }

    public static class UserBean {
        private String uid;
        private String headimg;
        private String nickname;
        private String location;
        private String constellation;
        private String tags;
        private String sex;
        /**
         * Parsed as int; a non-numeric value or one beyond the int range makes Gson fail the whole
         * parse.
         */
        private int fans;
        private int works;

        public String getUid() {
            return uid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLocation() {
            return location;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getTags() {
            return tags;
        }

        public String getSex() {
            return sex;
        }

        public int getFans() {
            return fans;
        }

        public int getWorks() {
            return works;
        }
    }

    public static class WorksBean {
        private String vid;
        private String title;
        private String vurl;
        private String vcover;
        private String vdynamiccover;

        public String getVid() {
            return vid;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Title is the only field of a work that can change after parsing.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getVurl() {
            return vurl;
        }

        public String getVcover() {
            return vcover;
        }

        public String getVdynamiccover() {
            return vdynamiccover;
        }
    }
}
