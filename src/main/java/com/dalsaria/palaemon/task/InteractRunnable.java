/*
 * Runnable that marks a FocusInteractView selected. It holds the view weakly, so a pending run
 * does not keep a discarded view alive, and it does nothing once focus has left the view.
 */
package com.dalsaria.palaemon.task;

import com.dalsaria.palaemon.focusview.FocusInteractView;

import java.lang.ref.WeakReference;

/**
 * Selects the view once the interact delay has passed, if it still exists and has focus.
 */
public class InteractRunnable implements Runnable {

    private final WeakReference<FocusInteractView> viewRef;

    public InteractRunnable(WeakReference<FocusInteractView> viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void run() {
        FocusInteractView view = viewRef.get();
        if (view != null && view.isFocused()) {
            view.setSelected(true);
        }
    }
}
