/*
 * Process-wide application object. On start it records itself as the shared instance and resets
 * the static navigation and focus fields that pages read and write. It then builds the app
 * components and starts the splash ad SDK.
 */
package com.dalsaria.douyin.application;

import android.app.Application;

import com.dalsaria.douyin.bll.application.AppComponents;
import com.dalsaria.douyin.util.SplashAdHelper;

public class DouYinApplication extends Application {

    private static DouYinApplication instance;

    /** Position of the user page the pager is on. */
    public static int currentIndex;
    /** Page whose video area has focus; only that page plays. The first page starts current. */
    public static int currentPageIndex;
    /** Works item last focused; -1 turns focus-driven opening off, below -1 none is focused yet. */
    public static int focusedWorkPosition;
    /** -1 after an UP or DOWN on the video, -2 after a RIGHT that followed one. */
    public static int keyDirectionFlag;
    /** When the last page switch started, in System.currentTimeMillis() time. */
    public static long lastPageSwitchTime;

    public static DouYinApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line runs, so it is set before anything below is
        // built.
        instance = this;
        currentIndex = 0;
        currentPageIndex = 0;
        // -2 is below -1, so focus-driven opening starts on with no works item focused yet.
        focusedWorkPosition = -2;
        keyDirectionFlag = 0;
        lastPageSwitchTime = 0;
        AppComponents.init(this);
        SplashAdHelper.initAdSdk(this);
    }
}
