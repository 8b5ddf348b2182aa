/*
 * Wires a presenter for one viewer. Each inject call assembles the generated injector chain, with
 * constructor references as service providers and the captured viewer. It then fills the target's
 * fields. The chain is rebuilt on every call, so each injection gets new service objects.
 */
package com.dalsaria.douyin.ui.base;

import com.dalsaria.douyin.bll.impl.PlayerSettingsImpl;
import com.dalsaria.douyin.bll.impl.UserApiImpl;
import com.dalsaria.douyin.bll.impl.VideoReportServiceImpl;
import com.dalsaria.douyin.ui.main.MainActivity;
import com.dalsaria.douyin.ui.main.MainActivityMembersInjector;
import com.dalsaria.douyin.ui.main.MainPresenterFactory;
import com.dalsaria.douyin.ui.main.MainPresenterMembersInjector;
import com.dalsaria.douyin.ui.main.contract.MainPresenterInjector;
import com.dalsaria.douyin.ui.main.contract.WorkDetailPresenter_Factory;
import com.dalsaria.douyin.ui.main.contract.WorkDetailView;
import com.dalsaria.douyin.ui.main.contract.WorkDetailView_MembersInjector;
import com.dalsaria.mvparchitecture.viewer.Viewer;

import javax.inject.Provider;

/**
 * A viewer's component: builds its presenter around the viewer with new services, through the
 * generated factories and injectors.
 */
public class ViewerComponent {

    private final Provider<Viewer> viewerProvider;

    public ViewerComponent(Viewer viewer) {
        // Captured once; every presenter built through this component gets this same viewer.
        viewerProvider = () -> viewer;
    }

    public void inject(MainActivity activity) {
        // MainActivity's presenter gets three services: video report, player settings and user
        // API.
        MainActivityMembersInjector.create(MainPresenterFactory.create(
                MainPresenterMembersInjector.create(VideoReportServiceImpl::new, PlayerSettingsImpl::new, UserApiImpl::new),
                viewerProvider)).injectMembers(activity);
    }

    public void inject(WorkDetailView view) {
        // The detail presenter gets only the video report and user API services, with no player
        // settings.
        WorkDetailView_MembersInjector.create(WorkDetailPresenter_Factory.create(
                MainPresenterInjector.create(VideoReportServiceImpl::new, UserApiImpl::new),
                viewerProvider)).injectMembers(view);
    }
}
