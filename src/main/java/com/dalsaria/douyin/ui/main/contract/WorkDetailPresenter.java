/*
 * Loads a user's profile with their works, loads comments for one video, and reports play
 * duration, each through an RxJava stream observed on the main thread. The view is held weakly and
 * receives results through showUser, showCommentList or showToast. Every subscription's Disposable
 * goes to the base presenter's addDisposable. In loadUserDetail, a map step fills in empty work
 * titles before the result reaches the view.
 */
package com.dalsaria.douyin.ui.main.contract;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.dalsaria.douyin.application.scheduler.AppSchedulers;
import com.dalsaria.douyin.bll.contract.UserApi;
import com.dalsaria.douyin.bll.contract.VideoReportService;
import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.dal.http.response.UserResponse;
import com.dalsaria.douyin.ui.base.presenter.BasePresenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.dalsaria.xlog.XLog;
import com.dalsaria.yoga.support.rx.SimpleValueObserver;
import com.dalsaria.yoga.support.rx.ValueObserver;
import com.dalsaria.yoga.support.rx.exception.ApiException;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class WorkDetailPresenter extends BasePresenter implements CommentContract.CommentInteractionView {
    /**
     * Weak reference, so the presenter itself does not keep the view alive; get() is dereferenced
     * directly in the callbacks.
     */
    private WeakReference<CommentContract.CommentDataView> viewRef;
    @Inject
    UserApi userApi;
    @Inject
    VideoReportService videoReportService;

    /**
     * The injected Viewer must also implement CommentContract.CommentDataView, or the cast throws
     * ClassCastException at construction.
     */
    @Inject
    public WorkDetailPresenter(Viewer view) {
        viewRef = new WeakReference<CommentContract.CommentDataView>((CommentContract.CommentDataView) view);
    }

    @Override
    public void loadUserDetail(int page, String uid) {
        userApi.getUserDetail(page, uid)
                .observeOn(AppSchedulers.main())
                .map(response -> {
                    List<UserResponse.WorksBean> data = response.getItems();
                    for (int i = 0; data.size() > i; i++) {
                        if (TextUtils.isEmpty(data.get(i).getTitle())) {
                            data.get(i).setTitle(response.getInfo().getNickname());
                        }
                    }
                    response.setItems(data);
                    return response;
                })
                .subscribe(new ValueObserver<UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the base presenter so it is tracked with
                        // the presenter's other disposables.
                        WorkDetailPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onValue(UserResponse value) {
                        viewRef.get().showUser(value);
                    }

                    @Override
                    public void onError(ApiException error) {
                        super.onError(error);
                        viewRef.get().showToast(error.getMessage());
                    }
                });
    }

    @Override
    public void loadUserComments(int page, String uid, String vid) {
        userApi.getUserComments(page, uid, vid)
                .observeOn(AppSchedulers.main())
                .subscribe(new ValueObserver<CommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        WorkDetailPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onValue(CommentListResponse value) {
                        viewRef.get().showCommentList(value);
                    }

                    @Override
                    public void onError(ApiException error) {
                        super.onError(error);
                        viewRef.get().showToast(error.getMessage());
                    }
                });
    }

    @Override
    public void reportPlayDuration(String uid, String vid, int duration) {
        XLog.i("staticsEvent","duration:"+duration);
        // Fire-and-forget: nothing is passed back to the view, and only the disposable is tracked.
        // Note the service takes vid before uid, the reverse of this method's own parameter order.
        videoReportService.reportPlayDuration(vid, uid, duration)
                .observeOn(AppSchedulers.main())
                .subscribe(new SimpleValueObserver<Void>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        WorkDetailPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }
                });
    }
}
