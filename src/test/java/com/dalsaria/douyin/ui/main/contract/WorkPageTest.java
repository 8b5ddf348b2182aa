/*
 * Checks the per-user work page, the WorkDetailView the pager shows after launch. It covers the
 * profile fields, the works strip and comment list, playback, count formatting, paging of works
 * and comments, and where D-pad keys move focus. setUp launches the app and keeps the current
 * page. showUser moves the pager and waits until the new page's works have loaded before taking
 * that page, and focusItem scrolls a RecyclerView so the row's holder exists before focusing it.
 * Request counts are read before an action and compared after it.
 */
package com.dalsaria.douyin.ui.main.contract;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.TVvideo.douyin.R;
import com.dalsaria.douyin.control.view.ViewPager;
import com.dalsaria.douyin.start.AppDriver;
import com.dalsaria.hqplayer.constant.HqPlayerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The work page of the current user: profile, works strip, comments and playback, with the paging
 * and key rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkPageTest {

    private ApiServer server;
    private final AppDriver app = new AppDriver();
    private WorkDetailView page;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        app.launch();
        page = (WorkDetailView) app.page();
    }

    private void showUser(int position) {
        ViewPager pager = app.activity.findViewById(R.id.vp);
        pager.setCurrentItem(position);
        // A page's views exist before its works arrive, so waiting for a non-empty works list
        // means the profile fields have been filled by the time the test reads them.
        app.waitUntil(() -> !((WorkDetailView) app.page()).works.isEmpty());
        page = (WorkDetailView) app.page();
    }

    private void focusItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is scrolled and idled first; the idle after requestFocus lets the focus change take
        // effect before the test checks it.
        list.scrollToPosition(position);
        app.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.requestFocus();
        app.idle(400);
    }

    private String visibleText(int id) {
        // A field that is not shown reads as "hidden", so one equality check covers both its text
        // and its visibility.
        return app.isShown(id) ? app.text(id) : "hidden";
    }

    @Test
    public void pageShowsTheUsersProfileWorksAndComments() {
        assertEquals("小鹿", app.text(R.id.activity_main_name_ftv));
        assertEquals("北京", visibleText(R.id.activity_main_loc_ftv));
        assertEquals("白羊座", visibleText(R.id.activity_main_constellation_ftv));
        assertEquals("美食,音乐", visibleText(R.id.activity_main_tags_ftv));
        // Constant states are compared because getDrawable returns a new Drawable on each call,
        // while the same resource shares one constant state.
        assertSame(page.getContext().getDrawable(R.drawable.icon_male).getConstantState(),
                page.sexImage.getBackground().getConstantState());
        assertEquals("25", app.text(R.id.activity_main_works_ftv));
        assertEquals(20, page.worksRecycler.getAdapter().getItemCount());
        assertEquals(20, page.commentRecycler.getAdapter().getItemCount());
        // The no-comments label stays gone while the user has comments.
        assertEquals(View.GONE, page.findViewById(R.id.activity_main_comment_ftv).getVisibility());
        app.waitUntil(() -> page.avatarImage.getDrawable() != null);

        showUser(2);
        // The user at position 2 has no location, constellation or tags, so those fields are
        // hidden rather than shown empty.
        assertEquals("hidden", visibleText(R.id.activity_main_loc_ftv));
        assertEquals("hidden", visibleText(R.id.activity_main_constellation_ftv));
        assertEquals("hidden", visibleText(R.id.activity_main_tags_ftv));
        assertSame(page.getContext().getDrawable(R.drawable.icon_male).getConstantState(),
                page.sexImage.getBackground().getConstantState());
    }

    @Test
    public void countsOfTenThousandAndMoreShowInUnitsOfTenThousand() {
        // 12345 fans is 1.2345 ten-thousands, shown to one decimal as 1.2W+; 23456 diggs likewise
        // becomes 2.3W+, and 9999, below ten thousand, stays a plain number.
        assertEquals("1.2W+", app.text(R.id.activity_main_fans_ftv));
        int row = 0;
        // The loop relies on a comment with 23456 diggs being among the loaded comments and scans
        // for its row.
        while (page.comments.get(row).getDiggcount() != 23456) {
            row++;
        }
        // The row is scrolled into view so its view holder exists before its text is read.
        page.commentRecycler.scrollToPosition(row);
        app.idle(100);
        assertEquals("2.3W+", ((android.widget.TextView) page.commentRecycler.findViewHolderForAdapterPosition(row)
                .itemView.findViewById(R.id.adapter_comment_starts_ftv)).getText().toString());
        showUser(1);
        assertEquals("1W+", app.text(R.id.activity_main_fans_ftv));
        showUser(2);
        assertEquals("9999", app.text(R.id.activity_main_fans_ftv));
    }

    @Test
    public void focusingAWorkPlaysItAndReloadsItsComments() {
        // From the video, RIGHT goes to the first comment and UP from there to the first work in
        // the strip.
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.adapter_comment_root_bg_frl, app.focus().getId());
        app.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(R.id.adapter_work_cover_frl, app.focus().getId());
        // Comment requests are counted only after focus reached the strip, so any increase below
        // comes from moving to the second work.
        int comments = server.requestCount("/v8/ucmtlist");

        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        app.idle(1000);
        assertEquals(1, page.worksRecycler.getChildAdapterPosition(app.focus()));
        assertEquals(page.works.get(1).getTitle(), app.text(R.id.activity_main_video_detail_ftv));
        assertTrue(page.videoView.getVideoUrl().endsWith("/video/1001-2.mp4"));
        assertEquals(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR, page.videoView.getPlayerState());
        // Focusing another work loads that work's comments; for 1001-2 the no-comments label
        // appears and the list is hidden.
        assertTrue(server.requestCount("/v8/ucmtlist") > comments);
        app.waitUntil(() -> page.findViewById(R.id.activity_main_comment_ftv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.commentRecycler.getVisibility());
    }

    @Test
    public void centerPausesAndResumesAndPlayDurationIsReportedOnceAt90Percent() {
        app.idle(500);
        app.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(HqPlayerState.PLAYER_STATE_PAUSED, page.videoView.getPlayerState());
        assertEquals(View.VISIBLE, page.playIcon.getVisibility());
        app.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR, page.videoView.getPlayerState());
        assertEquals(View.GONE, page.playIcon.getVisibility());

        String report = "uid=1001 vid=1001-1 duration=15";
        // Reports are counted before playback continues, so reports from earlier runs do not
        // affect the check. The 15 s video has run about 15.5 s of idle time by the wait below,
        // with its report due at 90%, 13.5 s. The extra second after that report shows that no
        // second report follows.
        long before = server.reports().stream().filter(report::equals).count();
        app.idle(6000);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertTrue(page.progressBar.getProgress() > 0);
        app.idle(9000);
        app.waitUntil(() -> server.reports().stream().filter(report::equals).count() > before);
        app.idle(1000);
        assertEquals(before + 1, server.reports().stream().filter(report::equals).count());
    }

    @Test
    public void worksLoadTheirNextPageOnlyAfterAFullPage() {
        // The first works page is full, 20 of the 25 works, so RIGHT on position 19 asks for page
        // 2, which adds the last 5.
        int requests = server.requestCount("/v8/udetail");
        focusItem(page.worksRecycler, 19);
        int comments = server.requestCount("/v8/ucmtlist");
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        app.waitUntil(() -> page.works.size() == 25);
        assertEquals(requests + 1, server.requestCount("/v8/udetail"));
        // A later works page asks for no further comments.
        assertEquals(comments, server.requestCount("/v8/ucmtlist"));
        // The focused work keeps focus through the page load, and RIGHT goes on into the new page.
        app.idle(100);
        assertEquals(19, page.worksRecycler.getChildAdapterPosition(app.focus()));
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(20, page.worksRecycler.getChildAdapterPosition(app.focus()));

        // Page 2 brought only 5 works, short of a full page of 20, so reaching the right edge
        // again asks for nothing more.
        page.onRightEdge();
        app.idle(200);
        assertEquals(requests + 1, server.requestCount("/v8/udetail"));
    }

    @Test
    public void bubblesStopRestartingOnceTheScreenIsClosed() {
        // A second of playback leaves three children in the bubbles container.
        app.idle(1000);
        ViewGroup bubbles = page.findViewById(R.id.activity_main_video_lotte);
        // The activity is destroyed before the children are recorded; 3 s later each one still has
        // the same parent, so none was detached for a restart.
        app.controller.pause().stop().destroy();
        View[] before = new View[bubbles.getChildCount()];
        for (int i = 0; i < before.length; i++) {
            before[i] = bubbles.getChildAt(i);
        }
        assertEquals(3, before.length);
        app.idle(3000);
        for (View bubble : before) {
            assertSame(bubbles, bubble.getParent());
        }
    }

    @Test
    public void commentsLoadTheirNextPageWhenTheSelectionIsWithinTenOfTheEnd() {
        int requests = server.requestCount("/v8/ucmtlist");
        // With 20 comments, focusing row 9, 11 from the end, requests nothing, while row 11, 9
        // from the end, loads a page of 5 more.
        focusItem(page.commentRecycler, 9);
        assertEquals(requests, server.requestCount("/v8/ucmtlist"));
        focusItem(page.commentRecycler, 11);
        app.waitUntil(() -> page.comments.size() == 25);
        assertEquals(requests + 1, server.requestCount("/v8/ucmtlist"));
        // The focused comment keeps focus through the page load, and DOWN reaches the new page.
        app.idle(100);
        assertEquals(11, page.commentRecycler.getChildAdapterPosition(app.focus()));
        // Row 19 was the last row of page 1, and DOWN now moves on to row 20 from the newly loaded
        // page.
        focusItem(page.commentRecycler, 19);
        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(20, page.commentRecycler.getChildAdapterPosition(app.focus()));
    }

    @Test
    public void keysThatStayOnTheWorkPage() {
        // LEFT on the video has nowhere to go, so focus stays on the video.
        app.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(R.id.activity_main_video_frl, app.focus().getId());

        focusItem(page.worksRecycler, 0);
        View firstWork = app.focus();
        // UP on the first work keeps focus there, and LEFT goes back to the video.
        app.key(KeyEvent.KEYCODE_DPAD_UP);
        assertSame(firstWork, app.focus());
        app.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(R.id.activity_main_video_frl, app.focus().getId());

        // Two DOWN presses sent with press leave the pager on user 1 rather than 2.
        app.press(KeyEvent.KEYCODE_DPAD_DOWN);
        app.press(KeyEvent.KEYCODE_DPAD_DOWN);
        app.idle(1000);
        assertEquals(1, ((ViewPager) app.activity.findViewById(R.id.vp)).getCurrentItem());

        // The page is read again because the pager now shows a different user.
        page = (WorkDetailView) app.page();
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        View firstComment = app.focus();
        // RIGHT on a comment keeps focus on it; this user has three comments, so DOWN stops on row
        // 2.
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertSame(firstComment, app.focus());
        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        View lastComment = app.focus();
        assertEquals(2, page.commentRecycler.getChildAdapterPosition(lastComment));
        app.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertSame(lastComment, app.focus());
    }
}
