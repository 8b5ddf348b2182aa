/*
 * Declares both sides of the main screen: the viewer receives a loaded user page or a load
 * failure, and the presenter loads pages by number and gets or sets the player type.
 */
package com.dalsaria.douyin.ui.main;

import com.dalsaria.douyin.dal.http.response.UserListResponse;
import com.dalsaria.hqplayer.constant.PlayerType;

public class MainContract {

    interface Viewer extends com.dalsaria.mvparchitecture.viewer.Viewer {

        void onUsersLoaded(UserListResponse body);

        void onLoadError();
    }

    interface Presenter extends com.dalsaria.douyin.ui.main.Presenter {

        void loadPage(int page);

        PlayerType getPlayerType();

        void setPlayerType(PlayerType type);
    }
}
