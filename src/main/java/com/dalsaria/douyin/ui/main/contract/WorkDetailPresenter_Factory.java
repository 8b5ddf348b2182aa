package com.dalsaria.douyin.ui.main.contract;

import a.a.e;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import javax.inject.Provider;

/**
 * Each get() builds a new WorkDetailPresenter from contextProvider's Viewer and passes it, with
 * membersInjector, to a.a.j.a.
 */
public final class WorkDetailPresenter_Factory implements e {

    private final a.g<WorkDetailPresenter> membersInjector;
    private final Provider<Viewer> contextProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public WorkDetailPresenter_Factory(a.g<WorkDetailPresenter> membersInjector, Provider<Viewer> contextProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public WorkDetailPresenter newInstance() {
        return a.a.j.a(membersInjector, new WorkDetailPresenter(contextProvider.get()));
    }

    public static e<WorkDetailPresenter> create(a.g<WorkDetailPresenter> membersInjector, Provider<Viewer> contextProvider) {
        return new WorkDetailPresenter_Factory(membersInjector, contextProvider);
    }
}
