package com.dalsaria.douyin.ui.main.contract;

import dagger.internal.Factory;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import javax.inject.Provider;

/**
 * Each get() builds a new WorkDetailPresenter from contextProvider's Viewer and passes it, with
 * membersInjector, to dagger.internal.MembersInjectors.injectMembers.
 */
public final class WorkDetailPresenter_Factory implements Factory {

    private final dagger.MembersInjector<WorkDetailPresenter> membersInjector;
    private final Provider<Viewer> contextProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public WorkDetailPresenter_Factory(dagger.MembersInjector<WorkDetailPresenter> membersInjector, Provider<Viewer> contextProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public WorkDetailPresenter newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new WorkDetailPresenter(contextProvider.get()));
    }

    public static Factory<WorkDetailPresenter> create(dagger.MembersInjector<WorkDetailPresenter> membersInjector, Provider<Viewer> contextProvider) {
        return new WorkDetailPresenter_Factory(membersInjector, contextProvider);
    }
}
