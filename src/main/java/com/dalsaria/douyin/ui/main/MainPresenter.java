/*
 * Presenter for the main screen. It fetches a page of users, fills in missing first-item titles
 * and passes the result or the failure back to the bound view. It also reads and writes the chosen
 * player type through PlayerSettings. Its dependencies are injected into fields after
 * construction, so loadPage and the player methods need that injection to have run.
 */
package com.dalsaria.douyin.ui.main;

import android.text.TextUtils;

import com.dalsaria.douyin.application.scheduler.SchedulerProvider;
import com.dalsaria.douyin.bll.contract.PlayerSettings;
import com.dalsaria.douyin.bll.contract.UserApi;
import com.dalsaria.douyin.bll.contract.VideoReportService;
import com.dalsaria.douyin.dal.http.response.UserListResponse;
import com.dalsaria.douyin.ui.base.presenter.BasePresenter;
import com.dalsaria.douyin.util.PlayerPrefs;
import com.dalsaria.hqplayer.constant.PlayerType;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.dalsaria.yoga.support.rx.ValueObserver;
import com.dalsaria.yoga.support.rx.error.ObserverException;
import com.dalsaria.yoga.support.rx.exception.ApiException;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    //请求的类
    @Inject UserApi userDataSource;
    //控制类
    @Inject PlayerSettings playerConfig;
    @Inject VideoReportService videoReportService;
    //视图类
    private WeakReference<MainContract.Viewer> view;

    /**
     * The injected Viewer must implement MainContract.Viewer, or the cast throws
     * ClassCastException.
     */
    @Inject
    public MainPresenter(Viewer baseView) {
        view = new WeakReference<>((MainContract.Viewer) baseView);
    }


    /**
     * observeOn comes before map, so title filling and the view callbacks both run on the observe
     * scheduler. The subscription is added to the presenter's disposables.
     */
    @Override
    public void loadPage(int page) {
        userDataSource.getUserList(page)
                .observeOn(SchedulerProvider.observeScheduler())
                //数据处理
                .map(response -> {
                    List<UserListResponse.UserBean> list = response.getData();
                    // For each user with at least one item, an empty or null first title is
                    // replaced with that user's nickname. For example, a title "" from a user
                    // nicknamed "abc" becomes "abc". Users with no items are left as they are.
                    for (int i = 0; list.size() > i; i++) {
                        if (list.get(i).getItems() != null && list.get(i).getItems().size() > 0) {
                            //标题为空时用昵称代替
                            if (TextUtils.isEmpty(list.get(i).getItems().get(0).getTitle())) {
                                list.get(i).getItems().get(0).setTitle(response.getData().get(i).getNickname());
                            }
                        }
                    }
                    response.setData(list);


                    return response;
                })
                .subscribe(new ValueObserver() {

                    @Override
                    public void onValue(Object o) {
                        onNext((UserListResponse) o);
                    }

                    @Override public void onSubscribe(Disposable disposable) {
                        MainPresenter.this.addDisposable(disposable);
                    }

                    public void onNext(UserListResponse response) {
                        view.get().onUsersLoaded(response);
                    }

                    // The superclass handler runs first. The view then shows the error message and
                    // switches to its error screen.
                    @Override public void onError(ApiException e) {
                        super.onError(e);
                        view.get().showToast(e.getMessage());
                        view.get().onLoadError();
                    }
                });
    }

    /**
     * The player is stored as the enum ordinal (see setPlayerType) and turned back into a
     * PlayerType by PlayerPrefs.
     */
    @Override
    public PlayerType getPlayerType() {
        return PlayerPrefs.toPlayerType(playerConfig.getSelectedPlayer());
    }

    @Override
    public void setPlayerType(PlayerType type) {
        playerConfig.setSelectedPlayer(type.ordinal());
    }

}
