/*
 * Launches MainActivity in Robolectric, drives it with key events, and reads its text, layouts and
 * focus or draws the screen. The stub API server is static and shared by all drivers, and server
 * sets the API property, so it belongs before launch. launch must precede the other instance
 * methods, which read the activity it sets. Keys and lookups target a showing dialog's window,
 * else the activity's.
 */
package com.dalsaria.douyin.start;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TVvideo.douyin.R;
import com.dalsaria.douyin.control.view.ViewPager;
import com.dalsaria.douyin.dal.http.api.ApiUrls;
import com.dalsaria.douyin.ui.main.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: starts MainActivity as the launcher does,
 * sends D-pad keys to the focused window, and reads or draws what the screen shows. Used by the
 * start command and the tests.
 */
public final class AppDriver {

    /**
     * Runs io-scheduler tasks during launch on real threads, so blocking network calls never run
     * on the main looper.
     */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();
    /**
     * Shared by every driver in the JVM until stopServer clears it.
     */
    private static ApiServer server;

    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    /** Starts the stub API server once and points the app's API setting at it. */
    public static ApiServer server() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Launches MainActivity with window focus and waits for its first page or its error screen. */
    public MainActivity launch() {
        // Frames wait for the clock, so endless animations cannot hold the looper.
        ShadowChoreographer.setPaused(true);
        // A TV has no touch screen: its windows start out of touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // As on a device, the first frame is laid out before the network answers.
        CountDownLatch firstFrame = new CountDownLatch(1);
        // Each io() task is handed to the pool and waits on the latch there, so the main looper
        // keeps running setup while network results are held back.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> NETWORK.execute(() -> {
            awaitQuietly(firstFrame);
            task.run();
        })));
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            // With frames paused, no frame callback lays out the window, so the decor view's
            // parent is made to traverse directly: measure, layout and draw.
            ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getParent(), "doTraversal");
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            firstFrame.countDown();
        }
        // Waits for either the error screen or the pager with a non-empty name label, whichever
        // comes first.
        waitUntil(() -> isShown(R.id.activity_main_error_fll)
                || isShown(R.id.vp) && text(R.id.activity_main_name_ftv).length() > 0);
        giveWindowFocus(activity.getWindow().getDecorView());
        idle(1000);
        return activity;
    }

    /** Runs the main looper for the given app time, letting network answers arrive. */
    public void idle(long millis) {
        // Steps the clock 10 ms at a time and sleeps 5 ms of real time every other step, so pool
        // threads can post results: idle(400) takes 40 steps and 20 sleeps.
        for (long done = 0; done < millis; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done % 20 == 0) {
                sleep();
            }
        }
    }

    public void waitUntil(BooleanSupplier condition) {
        // Checks before each step, so a condition already true returns at once; 1000 steps give
        // about 10 s of app time before the AssertionError.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Presses and releases a key on the focused window, then lets the app run for 400 ms. */
    public void key(int keyCode) {
        press(keyCode);
        idle(400);
    }

    /** Presses and releases a key on the focused window, as the input system delivers it. */
    public void press(int keyCode) {
        View root = focusedWindow();
        giveWindowFocus(root);
        // Down and up share one timestamp and a repeat count of 0, so the press never counts as
        // held.
        long now = SystemClock.uptimeMillis();
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so keys and lookups fall back to the activity.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public View focusedWindow() {
        return dialog() != null ? dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    public View focus() {
        return focusedWindow().findFocus();
    }

    /** The page the pager is on. */
    public ViewGroup page() {
        ViewPager pager = activity.findViewById(R.id.vp);
        // Pages are found by a tag equal to their position as a boxed Integer; a current page
        // without that tag yields null.
        return pager.findViewWithTag(pager.getCurrentItem());
    }

    public <T extends View> T view(int id) {
        View inDialog = dialog() != null ? dialog().findViewById(id) : null;
        // The order is dialog, current page, then the whole activity, so an id repeated on several
        // pages resolves to the current page's view.
        return inDialog != null ? (T) inDialog : page() != null && page().findViewById(id) != null
                ? (T) page().findViewById(id) : (T) activity.findViewById(id);
    }

    public String text(int id) {
        View view = view(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    public boolean isShown(int id) {
        View view = view(id);
        return view != null && view.isShown();
    }

    /** The visible texts, visible layouts and focused view of the screen, one per line. */
    public String describe() {
        List<String> texts = new ArrayList<>();
        List<String> layouts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, layouts);
        if (dialog() != null) {
            layouts.add("dialog");
            collect(dialog().getWindow().getDecorView(), texts, layouts);
        }
        return "texts:   " + String.join(" | ", texts) + "\nlayouts: " + String.join(", ", layouts)
                + "\nfocus:   " + name(focus());
    }

    private void collect(View view, List<String> texts, List<String> layouts) {
        // A view that is not VISIBLE, or lies wholly outside the visible area, is skipped with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getId() != View.NO_ID && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            layouts.add(name(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, layouts);
            }
        }
    }

    private String name(View view) {
        if (view == null) {
            return "none";
        }
        // A view with an id is named by its resource entry, so the pager R.id.vp gives vp; a view
        // without an id is named by its class.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : activity.getResources().getResourceEntryName(view.getId());
    }

    /** Draws the activity window, with a showing dialog on top, into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A first draw starts the image fade-ins, which the second one shows finished.
        root.draw(new Canvas(bitmap));
        idle(300);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View dialogRoot = dialog().getWindow().getDecorView();
            // Centres the dialog on the window: a 1920x1080 window and an 800x600 dialog give an
            // offset of 560, 240.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect; an existing file is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void giveWindowFocus(View root) {
        // Only a window without focus is given it; the looper is then drained so that focus
        // callbacks posted by the change run.
        if (!root.hasWindowFocus()) {
            ((ShadowViewRootImpl) Shadow.extract(root.getViewRootImpl())).callWindowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
