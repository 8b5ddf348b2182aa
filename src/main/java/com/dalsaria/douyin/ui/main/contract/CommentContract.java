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
     * Comment actions; position refers to the comment row involved.
     */
    interface CommentInteractionView extends Presenter {

        void onCommentSent(int position, String comment);

        void onCommentReplied(int position, String comment, String commentId);

        void onCommentLiked(String id, String commentId, int diggcount);
    }
}
