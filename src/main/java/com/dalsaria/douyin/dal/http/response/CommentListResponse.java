/*
 * Gson target for a page of comments: the envelope plus a data list of CommentBean. Each bean
 * holds headimg, nickname, content and diggcount exactly as the JSON names them, and offers only
 * getters.
 */
package com.dalsaria.douyin.dal.http.response;

import java.util.List;

/**
 * One page of a work's comments.
 */
public class CommentListResponse extends BaseHttpResponse {

    /**
     * Null if the JSON has no data key; callers should check before iterating.
     */
    private List<CommentBean> data;

    public List<CommentBean> getData() {
        return data;
    }

    public static class CommentBean {
        private String headimg;
        private String nickname;
        private String content;
        private int diggcount;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public int getDiggcount() {
            return diggcount;
        }
    }
}
