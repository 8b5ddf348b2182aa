/*
 * Base presenter: the bound viewer is held through a WeakReference, and subclasses add their
 * subscriptions to one CompositeDisposable. reportEvent passes each event with the application
 * context to handleText, which sends it to both analytics agents.
 */
package com.dalsaria.douyin.ui.base.presenter;

import android.content.Context;

import com.dalsaria.douyin.application.DouYinApplication;
import com.dalsaria.douyin.ui.main.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the bound viewer weakly, the presenter's subscriptions, and reports analytics events.
 */
public class BasePresenter implements Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private WeakReference<Viewer> viewer;

    @Override
    public void bind(Viewer viewer) {
        // Weak, so the presenter does not keep the viewer alive; a later bind replaces the earlier
        // viewer.
        this.viewer = new WeakReference<>(viewer);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void reportEvent(String event) {
        handleText(DouYinApplication.getInstance(), event);
    }

    /**
     * Reports the text as an analytics event to both analytics services.
     */
    @Override
    public void handleText(Context context, String text) {
        MobclickAgent.onEvent(context, text);
        TCAgent.onEvent(context, text);
    }
}
