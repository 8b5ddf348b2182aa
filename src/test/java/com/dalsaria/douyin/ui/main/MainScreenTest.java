/*
 * Launches MainActivity through AppDriver against the stub server and checks the main screen by
 * sending keys and moving the view pager. It covers the first user and its playing video, the
 * error screen and its retry, user paging, the player-type menu with its saved choice, and the
 * exit dialog. The helpers read the video view, the resource name of the focused view, and
 * Robolectric's captured log lines, through which analytics and player calls are checked. Each
 * test gets a fresh AppDriver, while the server is shared, so request counts are compared before
 * and after an action rather than as totals.
 */
package com.dalsaria.douyin.ui.main;

import android.view.KeyEvent;
import android.view.View;

import com.TVvideo.douyin.R;
import com.airbnb.lottie.LottieAnimationView;
import com.dalsaria.douyin.control.view.DouYinVideoView;
import com.dalsaria.douyin.control.view.FitTextView;
import com.dalsaria.douyin.dal.http.api.ApiUrls;
import com.dalsaria.douyin.start.AppDriver;
import com.dalsaria.hqplayer.constant.HqPlayerState;
import com.dalsaria.hqplayer.constant.PlayerType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The main screen as the app starts it against the stub API server: start, load error, paging,
 * the player menu and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    private ApiServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    private DouYinVideoView video() {
        return app.view(R.id.activity_main_vv);
    }

    private String focusName() {
        // getResourceEntryName turns the focused view's id into its layout name, such as
        // activity_main_video_frl, which keeps failure messages readable; the focused view needs
        // an id for this to work.
        return app.activity.getResources().getResourceEntryName(app.focus().getId());
    }

    private static boolean logged(String tag, String message) {
        // The whole message must match, so "onEvent APP_qd" does not match a longer event name
        // that starts with it.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startShowsFirstUserAndPlaysItsFirstWork() {
        MainActivity activity = app.launch();

        LottieAnimationView loading = activity.findViewById(R.id.activity_main_loading_lotte);
        // The visibility checks below only run once the loading animation has its composition.
        app.waitUntil(() -> loading.getComposition() != null);
        assertFalse(app.isShown(R.id.activity_main_loading_fll));
        assertFalse(app.isShown(R.id.activity_main_error_fll));
        assertTrue(app.isShown(R.id.vp));
        assertTrue(app.isShown(R.id.menu_fll));
        assertEquals("小鹿", app.text(R.id.activity_main_name_ftv));
        assertEquals("activity_main_video_frl", focusName());
        // The player gets 500 ms of idle time to reach the playing state before it is checked.
        app.idle(500);
        assertEquals(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR, video().getPlayerState());
        assertTrue(video().getVideoUrl().endsWith("/video/1001-1.mp4"));
        assertTrue(logged("MobclickAgent", "onEvent APP_qd"));
    }

    @Test
    public void loadErrorShowsToastAndErrorScreenThenCenterRetriesTheFailedPage() throws Exception {
        // A server started on port 0 gets a free port; stopping it at once leaves a base URL on
        // which every request fails.
        ApiServer down = ApiServer.start(0);
        down.stop();
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, down.baseUrl());
        app.launch();
        assertTrue(app.isShown(R.id.activity_main_error_fll));
        assertFalse(app.isShown(R.id.vp));
        assertFalse(app.isShown(R.id.menu_fll));
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // With the error screen up, BACK still opens the exit dialog, and CENTER on its first
        // button closes it without leaving the app.
        app.key(KeyEvent.KEYCODE_BACK);
        assertNotNull(app.dialog());
        app.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNull(app.dialog());

        // The shared server is fetched again before the retry so that the retried request can
        // succeed; CENTER on the error screen then asks for the failed page again.
        AppDriver.server();
        app.key(KeyEvent.KEYCODE_DPAD_CENTER);
        app.waitUntil(() -> app.isShown(R.id.vp) && app.text(R.id.activity_main_name_ftv).equals("小鹿"));
        assertFalse(app.isShown(R.id.activity_main_error_fll));

        // A later page that fails is the one asked for again, so no user is listed twice.
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, down.baseUrl());
        // With 20 users listed, position 16 is the first that asks for the next page (15 does not,
        // see the paging test), so page 2 fails against the dead URL.
        app.activity.viewPager.setCurrentItem(16);
        app.waitUntil(() -> app.isShown(R.id.activity_main_error_fll));
        AppDriver.server();
        app.key(KeyEvent.KEYCODE_DPAD_CENTER);
        app.waitUntil(() -> app.isShown(R.id.vp));
        // 26 is the 20 users of page 1 plus the 6 of page 2; asking for page 1 again would have
        // given 46.
        assertEquals(26, app.activity.users.size());
    }

    @Test
    public void downAndUpOnTheVideoMoveBetweenUsers() throws Exception {
        MainActivity activity = app.launch();

        // UP on the first user does nothing, and the pager stays at 0 instead of wrapping round.
        app.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, activity.viewPager.getCurrentItem());

        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("activity_main_video_frl", focusName());
        app.idle(1000);
        assertEquals("阿杰", app.text(R.id.activity_main_name_ftv));
        assertTrue(video().getVideoUrl().endsWith("/video/1002-1.mp4"));
        assertEquals(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR, video().getPlayerState());

        Thread.sleep(500);
        app.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void pagesWithinFiveOfTheEndLoadTheNextUserPageOnce() {
        MainActivity activity = app.launch();
        int requests = server.requestCount("/v8/ulist");

        // Position 15 is still too far from the end of 20 users to ask for page 2, so the request
        // count does not change.
        activity.viewPager.setCurrentItem(15);
        app.idle(200);
        assertEquals(requests, server.requestCount("/v8/ulist"));

        activity.viewPager.setCurrentItem(16);
        activity.viewPager.setCurrentItem(17);
        app.waitUntil(() -> activity.users.size() == 26);
        // After the list grows to 26, the activity's current view is still the page tagged 17, so
        // the new data did not replace the page on screen.
        assertSame(activity.viewPager.findViewWithTag(17), activity.currentView);
        activity.viewPager.setCurrentItem(18);
        app.idle(200);
        // Three selections past the threshold cause only one page-2 request, and userPage has
        // moved on to 3 after two pages have loaded.
        assertEquals(requests + 1, server.requestCount("/v8/ulist"));
        assertEquals(3, activity.userPage);
    }

    @Test
    public void menuSwitchesThePlayerAndTheChoiceSurvivesARestart() {
        MainActivity activity = app.launch();
        // MENU slides the menu in (positive translationX) and puts focus on the default player
        // entry.
        app.key(KeyEvent.KEYCODE_MENU);
        app.idle(400);
        assertTrue(activity.menuLayout.getTranslationX() > 0);
        assertEquals("menu_default_frl", focusName());

        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("menu_soft_frl", focusName());
        // DOWN from the default entry reaches the soft entry, and CENTER picks it.
        app.key(KeyEvent.KEYCODE_DPAD_CENTER);
        app.idle(1000);

        assertEquals(PlayerType.IJK_PLAYER_SOFT, activity.presenter.getPlayerType());
        assertEquals("播放器切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.softImage.getVisibility());
        assertEquals(View.GONE, activity.defaultImage.getVisibility());
        assertTrue(activity.softText.getPaint().isFakeBoldText());
        assertFalse(activity.defaultText.getPaint().isFakeBoldText());
        assertTrue(activity.menuLayout.getTranslationX() < 0);
        // The player log shows that the current video was played again with the newly chosen type.
        assertTrue(logged("HqPlayer", "play " + video().getVideoUrl() + " with IJK_PLAYER_SOFT"));

        // The first activity is destroyed and a new AppDriver launches again, so the soft choice
        // has to outlast the activity that made it.
        app.controller.pause().stop().destroy();
        AppDriver restarted = new AppDriver();
        MainActivity again = restarted.launch();
        assertEquals(View.VISIBLE, again.softImage.getVisibility());
        assertEquals(View.GONE, again.defaultImage.getVisibility());
        restarted.key(KeyEvent.KEYCODE_MENU);
        // When the menu opens again, focus starts on the saved choice rather than on the default
        // entry.
        assertEquals(R.id.menu_soft_frl, restarted.focus().getId());
    }

    @Test
    public void menuKeysKeepFocusInTheMenu() {
        app.launch();
        app.key(KeyEvent.KEYCODE_MENU);
        // UP on the first entry and LEFT or RIGHT anywhere must keep focus in the menu; three
        // DOWNs from default go soft, hard, and then stay on hard, the last entry.
        app.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("menu_default_frl", focusName());
        app.key(KeyEvent.KEYCODE_DPAD_LEFT);
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("menu_default_frl", focusName());
        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("menu_hard_frl", focusName());
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("menu_hard_frl", focusName());
    }

    @Test
    public void backOpensExitDialogThatPausesAndContinueResumes() {
        app.launch();
        app.idle(500);
        app.key(KeyEvent.KEYCODE_BACK);

        assertNotNull(app.dialog());
        // Focus opens on the continue button, which is drawn bold to mark it.
        assertEquals(R.id.dialog_exit_continue_ftv, app.focus().getId());
        assertTrue(((FitTextView) app.focus()).getPaint().isFakeBoldText());
        // Opening the dialog pauses the video and logs APP_tc, and continuing resumes it and logs
        // tc_qx.
        assertEquals(HqPlayerState.PLAYER_STATE_PAUSED, video().getPlayerState());
        assertTrue(logged("MobclickAgent", "onEvent APP_tc"));

        app.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNull(app.dialog());
        assertEquals(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR, video().getPlayerState());
        assertTrue(logged("MobclickAgent", "onEvent tc_qx"));
    }

    @Test
    public void exitPostsItsEventAndEndsTheProcess() {
        app.launch();
        app.key(KeyEvent.KEYCODE_BACK);
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.dialog_exit_exit_ftv, app.focus().getId());

        // A security manager whose checkExit throws turns the app's process exit into a catchable
        // SecurityException carrying the status, so the test keeps running and can check for
        // status 0. checkPermission is left empty so every other check passes. The previous
        // manager is put back in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override public void checkPermission(Permission permission) {
            }
        });
        try {
            app.key(KeyEvent.KEYCODE_DPAD_CENTER);
            fail("Exit did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        app.idle(100);
        assertTrue(logged("MobclickAgent", "onEvent tc_ok"));
        assertTrue(logged("MobclickAgent", "onKillProcess"));
    }
}
