/*
 * Checks three things. Posted texts and lifecycle calls must reach both MobclickAgent and TCAgent,
 * which is seen through their log lines. The startup check must hide and reshow the screen around
 * the splash ad while pausing and resuming playback. SplashAdHelper's listener must fold every way
 * an ad can end into either a failure or done. The ad SDK's start is confirmed by its init log
 * line on launch.
 */
package com.dalsaria.douyin.util;

import com.TVvideo.douyin.R;
import com.dalsaria.douyin.bll.model.TextHolder;
import com.dalsaria.douyin.control.view.DouYinVideoView;
import com.dalsaria.douyin.start.AppDriver;
import com.dalsaria.hqplayer.constant.HqPlayerState;
import com.dalsaria.yoga.support.bus.MessageBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Analytics events, the startup check with its splash ad, and the ad SDK's start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupAndAnalyticsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void postedTextsAndLifecycleReachBothAnalyticsServices() {
        app.launch();
        // Posting a TextHolder on the MessageBus is enough for its text to be logged as an event
        // by both analytics services.
        MessageBus.getInstance().post(new TextHolder("zpj_dj"));
        app.idle(100);
        assertTrue(logged("MobclickAgent", "onEvent zpj_dj"));
        assertTrue(logged("TCAgent", "onEvent zpj_dj"));

        // Pausing through the controller logs onPause with the activity's simple name to both
        // services.
        app.controller.pause();
        assertTrue(logged("MobclickAgent", "onPause MainActivity"));
        assertTrue(logged("TCAgent", "onPause MainActivity"));
    }

    @Test
    public void startupCheckPausesPlaybackWhileTheSplashAdRunsAndResumesItOnceShown() {
        app.launch();
        assertTrue(logged("DalsariaAdManager", "init channel=default"));
        app.idle(500);
        DouYinVideoView video = app.view(R.id.activity_main_vv);
        assertEquals(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR, video.getPlayerState());
        // The check that runs 5 s after start has hidden and shown the screen again.
        app.idle(4000);
        assertEquals(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR, video.getPlayerState());

        List<Boolean> hidden = new ArrayList<>();
        // The check is called directly, with a callback that records each hide flag and forwards
        // it to the activity. true arrives at once and pauses the video, and false arrives only
        // after a 100 ms idle and resumes it.
        StartupChecker.check(app.activity, hide -> {
            hidden.add(hide);
            app.activity.onHiddenChanged(hide);
        });
        assertEquals(Arrays.asList(true), hidden);
        assertEquals(HqPlayerState.PLAYER_STATE_PAUSED, video.getPlayerState());
        app.idle(100);
        assertEquals(Arrays.asList(true, false), hidden);
        assertEquals(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR, video.getPlayerState());
    }

    @Test
    public void splashAdEventsEndInFailureOrDone() {
        List<String> calls = new ArrayList<>();
        SplashAdHelper.SplashAdListener listener = new SplashAdHelper.SplashAdListener() {
            @Override public void onAdFailed(Throwable throwable) {
                calls.add("failed " + throwable.getMessage());
            }

            @Override public void onAdDone() {
                calls.add("done");
            }
        };
        // onDisplaying records nothing. onFailed turns into onAdFailed with the throwable's
        // message, and finished, closed, terminated, skipped and triggered each turn into
        // onAdDone.
        listener.onDisplaying();
        assertTrue(calls.isEmpty());
        listener.onFailed(new IllegalStateException("x"));
        listener.onFinished();
        listener.onClosed();
        listener.onTerminated();
        listener.onSkipped();
        listener.onTriggered();
        assertEquals(Arrays.asList("failed x", "done", "done", "done", "done", "done"), calls);

        // Showing with a null listener only has to run without throwing; it falls back to the
        // application when no activity was launched, as in this test.
        SplashAdHelper.showSplashAd(app.activity == null ? org.robolectric.RuntimeEnvironment.getApplication() : app.activity, null);
        app.idle(100);
    }
}
