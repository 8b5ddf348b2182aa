package com.dalsaria.douyin.ui.main.contract;

import javax.inject.Provider;

/**
 * Injects presenter into a WorkDetailView; provider.get() is called on every injection.
 */
public final class WorkDetailView_MembersInjector implements dagger.MembersInjector<WorkDetailView> {

    private final Provider<WorkDetailPresenter> provider;

    public WorkDetailView_MembersInjector(Provider<WorkDetailPresenter> provider) {
        // This null check runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<WorkDetailView> create(Provider<WorkDetailPresenter> provider) {
        return new WorkDetailView_MembersInjector(provider);
    }

    @Override
    public void injectMembers(WorkDetailView instance) {
        // A null target fails loudly rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }

    public static void injectPresenter(WorkDetailView instance, Provider<WorkDetailPresenter>
            provider) {
        instance.presenter = provider.get();
    }
}
