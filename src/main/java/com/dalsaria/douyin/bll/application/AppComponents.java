/*
 * Process-wide holder of the two repositories that inject services. init builds both once, and
 * getInstance hands them out; it returns null before init.
 */
package com.dalsaria.douyin.bll.application;

import android.content.Context;

import com.dalsaria.douyin.bll.inject.app.AppRepository;
import com.dalsaria.douyin.bll.inject.user.UserRepository;

/**
 * The app's components, built once when the application starts.
 */
public class AppComponents {

    private static AppComponents instance;

    public final AppRepository appRepository;
    public final UserRepository userRepository;

    private AppComponents(Context context) {
        appRepository = new AppRepository(context);
        userRepository = new UserRepository();
    }

    public static void init(Context context) {
        // Only the application context is passed on, so nothing built here ties up an activity;
        // calling init again replaces both repositories.
        instance = new AppComponents(context.getApplicationContext());
    }

    public static AppComponents getInstance() {
        return instance;
    }
}
