/*
 * Dagger factory for WorkDetailPresenter. It supplies constructor injection from a Viewer
 * provider, then field injection of userApi and videoReportService through the members injector. A
 * new presenter is built on each call; none is cached.
 */
package com.dalsaria.douyin.ui.main.contract;

import dagger.internal.Factory;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import javax.inject.Provider;

/**
 * Each get() builds a new WorkDetailPresenter from viewProvider's Viewer and passes it, with
 * membersInjector, to dagger.internal.MembersInjectors.injectMembers.
 */
public final class WorkDetailPresenter_Factory implements Factory<WorkDetailPresenter> {

    private final dagger.MembersInjector<WorkDetailPresenter> membersInjector;
    private final Provider<Viewer> viewProvider;

    @Override
    public WorkDetailPresenter get() {
        return newInstance();
    }

    /**
     * Both dependencies are required; the asserts only fire when JVM assertions are enabled.
     */
    public WorkDetailPresenter_Factory(dagger.MembersInjector<WorkDetailPresenter> membersInjector, Provider<Viewer> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public WorkDetailPresenter newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new WorkDetailPresenter(viewProvider.get()));
    }

    public static Factory<WorkDetailPresenter> create(dagger.MembersInjector<WorkDetailPresenter> membersInjector, Provider<Viewer> viewProvider) {
        return new WorkDetailPresenter_Factory(membersInjector, viewProvider);
    }
}
