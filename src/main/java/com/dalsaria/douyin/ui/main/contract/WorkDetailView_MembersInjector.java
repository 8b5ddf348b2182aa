/*
 * Dagger members injector that sets WorkDetailView's package-visible presenter field from a
 * provider.
 */
package com.dalsaria.douyin.ui.main.contract;

import javax.inject.Provider;

/**
 * Injects presenter into a WorkDetailView; presenterProvider.get() is called on every injection.
 */
public final class WorkDetailView_MembersInjector implements dagger.MembersInjector<WorkDetailView> {

    private final Provider<WorkDetailPresenter> presenterProvider;

    public WorkDetailView_MembersInjector(Provider<WorkDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<WorkDetailView> create(Provider<WorkDetailPresenter> presenterProvider) {
        return new WorkDetailView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WorkDetailView instance) {
        // Rejects null explicitly instead of failing later on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static variant with the same effect; unlike injectMembers, it does not check instance for
     * null.
     */
    public static void injectPresenter(WorkDetailView instance, Provider<WorkDetailPresenter>
            presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
