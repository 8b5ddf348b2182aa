/*
 * Opens the global preferences file once and hands it to the generated injector, so every
 * PlayerSettingsImpl injected here shares that one SharedPrefs.
 */
package com.dalsaria.douyin.bll.inject.app;

import android.content.Context;

import com.dalsaria.douyin.bll.impl.PlayerSettingsImpl;
import com.dalsaria.douyin.bll.impl.PlayerSettingsImpl_MembersInjector;
import com.dalsaria.douyin.dal.prefs.SharedPrefs;

import dagger.MembersInjector;

/**
 * App-wide component: injects the services that keep app settings, with the global SharedPrefs.
 */
public class AppRepository {

    private final MembersInjector<PlayerSettingsImpl> playerSettingsInjector;

    public AppRepository(Context context) {
        SharedPrefs globalPrefs = new SharedPrefs(context, SharedPrefs.PREFS_GLOBAL);
        // The provider returns the same captured object on every call and never opens the file
        // again.
        playerSettingsInjector = PlayerSettingsImpl_MembersInjector.create(() -> globalPrefs);
    }

    public void inject(PlayerSettingsImpl service) {
        playerSettingsInjector.injectMembers(service);
    }
}
