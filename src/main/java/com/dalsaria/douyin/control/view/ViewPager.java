/*
 * A support ViewPager whose vertical mode stacks pages with a page transformer and takes over
 * D-pad UP and DOWN in executeKeyEvent. A key from the page's entry view steps the pager. A key
 * from any other view is left to normal focus search, unless that search would leave the page.
 * Every lookup relies on each page view carrying its position as its tag. FixedSpeedScroller is a
 * Scroller that ignores the duration it is asked for.
 */
package com.dalsaria.douyin.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * The user pager. With setOrientation(LinearLayout.VERTICAL) pages are stacked vertically, and a
 * D-pad UP or DOWN that the page lets through from its entry view (its first focusable view, where
 * focus enters a page) moves to the previous or next page, focus going to that page's entry view.
 * From other views UP and DOWN move focus inside the page only. Pages are tagged with their
 * position.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    /**
     * Horizontal by default, and executeKeyEvent then behaves exactly like the support pager.
     */
    private int orientation = LinearLayout.HORIZONTAL;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Adapts to the support listener and forwards only onPageSelected; each call adds another
        // listener rather than replacing the earlier one.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }
        });
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        setPageTransformer(false, orientation == LinearLayout.VERTICAL ? (page, position) -> {
            // Cancels the pager's own sideways offset and replaces it with a vertical one. At
            // position 1, X is -width and Y is +height, so the page sits one page below; at -1 it
            // sits one page above.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        } : null);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        if (orientation != LinearLayout.VERTICAL) {
            return super.executeKeyEvent(event);
        }
        int keyCode = event.getKeyCode();
        // Key-up events and other keys return false, so the pager does not consume them in
        // vertical mode.
        if (event.getAction() != KeyEvent.ACTION_DOWN
                || (keyCode != KeyEvent.KEYCODE_DPAD_UP && keyCode != KeyEvent.KEYCODE_DPAD_DOWN)) {
            return false;
        }
        // Pages are found by their position tag; an untagged page or no focus leaves the key
        // unhandled.
        View current = findViewWithTag(getCurrentItem());
        View focused = findFocus();
        if (current == null || focused == null) {
            return false;
        }
        // Index 0 of the page's FOCUS_DOWN focusables is its entry view; a focused view outside
        // the page gives -1 and also takes this branch. The key is consumed unless focus search
        // finds a target inside this page. If there is no target, or the target lies outside,
        // focus stays put.
        if (current.getFocusables(View.FOCUS_DOWN).indexOf(focused) != 0) {
            View next = focused.focusSearch(keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : View.FOCUS_DOWN);
            return next == null || !isInside(next, current);
        }
        // Example: on page 2, UP targets page 1 and DOWN targets page 3; past the first or last
        // page the key is left unhandled.
        int item = getCurrentItem() + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
        if (getAdapter() == null || item < 0 || item >= getAdapter().getCount()) {
            return false;
        }
        setCurrentItem(item, true);
        // Looked up right after setCurrentItem; if no view carries that tag, focus is not moved
        // but the key still counts as handled.
        View page = findViewWithTag(item);
        if (page != null) {
            // Asks for focus as if entering from above, so the page places it from its top.
            page.requestFocus(View.FOCUS_DOWN);
        }
        return true;
    }

    private static boolean isInside(View view, View page) {
        // Starts at the view's parent, so passing the page itself as the view counts as outside.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == page) {
                return true;
            }
        }
        return false;
    }

    /**
     * A scroller whose page moves always take the set duration.
     */
    public static class FixedSpeedScroller extends Scroller {

        /**
         * In milliseconds, like all Scroller durations.
         */
        private int duration = 250;

        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            // The caller's duration is dropped, so every scroll this scroller runs lasts the set
            // duration, 250 ms unless changed.
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
