package com.dalsaria.douyin.ui.main.contract;

import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.dal.http.response.UserResponse;
import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;

public class CommentContract {


    /**
     * View side: receives the loaded comment list and the user.
     */
    interface CommentDataView extends Viewer {

        void showCommentList(CommentListResponse response);

        void showUser(UserResponse userResponse);
    }

    /**
     * Loads a user's works page and a work's comments page, and reports how long a work played.
     */
    interface CommentInteractionView extends Presenter {

        void loadUserDetail(int page, String uid);

        void loadUserComments(int page, String uid, String vid);

        void reportPlayDuration(String uid, String vid, int duration);
    }
}
